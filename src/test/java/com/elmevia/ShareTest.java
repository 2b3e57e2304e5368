/*
 * Checks that an about page shows the share icon, and that clicking it starts a chooser wrapping a
 * send intent with the app's subject and with text that ends in the download link.
 */
package com.elmevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zc.hsxy.R;

import org.junit.Test;

/** The about page shares the app. */
public class ShareTest extends WebViewTestBase {

    @Test
    public void aboutPageSharesTheAppsNameAndDownloadLink() {
        WebViewActivity activity = launch(intent().putExtra("url", "http://portal.example/about").putExtra("isAboutMe", true));
        View share = activity.findViewById(R.id.ico_share);
        assertEquals(View.VISIBLE, share.getVisibility());

        share.performClick();
        // Robolectric records started activities instead of running them, so the chooser is read
        // back from the activity's shadow.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("校园服务", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("我已经使用校园服务来报名考试"));
        assertTrue(text, text.endsWith("http://app.example/download/index.html"));
    }
}
