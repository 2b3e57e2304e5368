/*
 * Robolectric tests of how the web screen handles special links and file picking. A tel link opens
 * the dialer, a resource link opens a new WebViewActivity only when it carries a type, and the
 * file chooser hands back the picked file's URI or null. Each test launches WebViewActivity
 * through the shared base class and drives its clients directly.
 */
package com.elmevia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import com.common.util.Utils;
import com.elmevia.model.Configs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** Phone links, resource pages and the page's picture upload. */
public class LinksTest extends WebViewTestBase {

    @Test
    public void telLinkOpensTheDialer() {
        WebViewActivity activity = launch(intent().putExtra("url", "http://portal.example/contact"));
        // follow returns whether the app took over the link. The dialer is started from the
        // application context, which is why the application's shadow is checked.
        assertTrue(follow(activity, "tel:10086"));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
    }

    @Test
    public void gotoPageOpensTheResourcePageOnlyWithAType() {
        WebViewActivity activity = launch(intent().putExtra("url", "http://portal.example/home"));
        assertTrue(follow(activity, "accessresource://gotopage?id=7"));
        // Without a type, nothing starts.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The mixed-case scheme must be handled the same way as the lower-case one.
        assertTrue(follow(activity, "accessResource://gotopage?type=2&id=7"));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        assertTrue(url, url.startsWith(Configs.ShareTargetUrl));
        // The query is parsed back rather than compared as text, because HashMap order is not
        // fixed.
        assertEquals("2", Utils.getUrlParamsMap(url).get("type"));
        assertEquals("7", Utils.getUrlParamsMap(url).get("id"));
    }

    @Test
    public void fileChooserHandsThePickedPictureOrNull() throws Exception {
        WebViewActivity activity = launch(intent().putExtra("url", "http://portal.example/upload"));
        File picture = File.createTempFile("pick", ".jpg");
        Uri[][] received = new Uri[1][];
        // A one-slot array lets the lambda store the callback's argument.
        ValueCallback<Uri[]> callback = uris -> received[0] = uris;

        Intent pick = choose(activity, callback);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertArrayEquals(new Uri[]{Uri.fromFile(picture)}, received[0]);

        pick = choose(activity, callback);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        // A cancelled pick delivers null.
        assertNull(received[0]);

        // The slot is pre-filled with an empty array, so the null check proves the callback ran
        // for a missing file.
        received[0] = new Uri[0];
        pick = choose(activity, callback);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(picture + ".gone"))));
        assertNull(received[0]);
    }

    private static Intent choose(WebViewActivity activity, ValueCallback<Uri[]> callback) {
        assertTrue(web(activity).getWebChromeClient().onShowFileChooser(webView(activity), callback, null));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The chooser must be started with request code 188.
        assertEquals(188, pick.requestCode);
        return pick.intent;
    }
}
