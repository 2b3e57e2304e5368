/*
 * Checks the activity when its content must first be fetched from the loopback backend: the inform
 * book built from the server's answer and the stored login, the failure path once the server is
 * down, and the leave-school HTML. Each test launches the activity and then polls with waitFor,
 * because the answer arrives on the HTTP client's thread and reaches the views only when the main
 * looper runs.
 */
package com.elmevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Pages whose content comes from the app's server. */
public class ServerPagesTest extends WebViewTestBase {

    @Test
    public void informBookLoadsTheEntrysUrlWithTokenAndUser() throws Exception {
        // The token and user id go into the default shared preferences before launch, so the
        // loaded address can carry them as token=tok and userId=42.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("XPS-Token", "tok").putString("XPS-UserId", "42").commit();
        final WebViewActivity activity = launch(intent().putExtra("isInformBook", true));
        // the loading dialog was shown (the loopback answer may have closed it already)
        final Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);

        waitFor(() -> web(activity).getLastLoadedUrl() != null);
        // The intent holds no address, so the base comes from the server's answer; the doubled
        // ampersand between the two parameters is expected verbatim.
        assertEquals("http://portal.example/inform/book.html?token=tok&&userId=42", web(activity).getLastLoadedUrl());
        assertEquals("新生入学须知", title(activity));
        // Once the answer has been handled, the dialog must be closed.
        assertFalse(loading.isShowing());
    }

    @Test
    public void serverDownDismissesTheDialogAndSaysSo() throws Exception {
        // Stopping the server before launch makes the request fail to connect.
        server.stop();
        final WebViewActivity activity = launch(intent().putExtra("isInformBook", true));
        final Dialog loading = ShadowDialog.getLatestDialog();

        // waitFor gives up quietly after about 5 s, so if the dialog never closes it is the
        // assertion below that fails.
        waitFor(() -> !loading.isShowing());
        assertFalse(loading.isShowing());
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // A failed request loads nothing.
        assertNull(web(activity).getLastLoadedUrl());
    }

    @Test
    public void leaveSchoolServiceShowsItsHtmlWithImagesFitted() throws Exception {
        // leaveSchoolId must be a long extra; AppHost parses that extra as a long for the same
        // reason.
        final WebViewActivity activity = launch(intent().putExtra("leaveSchoolId", 7L));

        waitFor(() -> web(activity).getLastLoadDataWithBaseURL() != null);
        String html = web(activity).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.startsWith("<h3>离校手续</h3>"));
        // The image tag has been rewritten to add height auto and width 100%, and the stray
        // semicolon after the height is expected exactly as it is.
        assertTrue(html, html.contains("<img height=\"auto\"; width=\"100%\" src=\"http://portal.example/leave/map.png\">"));
    }
}
