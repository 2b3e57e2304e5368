/*
 * Covers the activity as it is driven by intent extras alone: an address with login and client
 * flags, question pages, HTML handed in, the page script's way back to native, and back
 * navigation. Every test launches through WebViewTestBase and reads the results from the
 * ShadowWebView, which records loads and callbacks but never renders, so callbacks such as
 * progress and page-finished are called by hand.
 */
package com.elmevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebSettings;

import com.zc.hsxy.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Pages, HTML, the page's script and back. */
public class WebPageTest extends WebViewTestBase {

    @Test
    public void opensPageWithLoginAndClientParams() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("XPS-Token", "tok").putString("XPS-UserId", "42").commit();
        // needLogin=1 and needClientCode=1 in the query make the activity append the token, the
        // user id and the client code to the address.
        WebViewActivity activity = launch(intent().putExtra("url", "http://portal.example/p?needLogin=1&needClientCode=1")
                .putExtra("title", "通知"));

        String loaded = web(activity).getLastLoadedUrl();
        // The original query stays unchanged, and the added parameters follow it after an '&'.
        assertTrue(loaded, loaded.startsWith("http://portal.example/p?needLogin=1&needClientCode=1&"));
        // Only the presence of each added parameter is checked, not their order.
        assertTrue(loaded, loaded.contains("token=tok") && loaded.contains("XPS-UserId=42") && loaded.contains("XPS-ClientCode=SCSL"));
        assertEquals("通知", title(activity));
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView(activity).getSettings().getMixedContentMode());
        View progress = activity.findViewById(R.id.progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The progress bar hides only when the chrome client reports 100; the shadow never reports
        // progress itself.
        web(activity).getWebChromeClient().onProgressChanged(webView(activity), 100);
        assertEquals(View.GONE, progress.getVisibility());

        View close = activity.findViewById(R.id.ico_webclose);
        assertEquals(View.VISIBLE, close.getVisibility());
        // The close icon finishes the activity.
        close.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void titleComesFromThePageAndQuestionPagesHaveNoClose() {
        WebViewActivity activity = launch(intent().putExtra("url", "http://portal.example/q").putExtra("isQues", true));
        assertEquals("http://portal.example/q", web(activity).getLastLoadedUrl());
        // The shadow never finishes a load by itself, and the title is taken from the page only in
        // this callback.
        web(activity).getWebViewClient().onPageFinished(webView(activity), "http://portal.example/q");
        // the shadow WebView gives the page's URL as its title
        assertEquals("http://portal.example/q", title(activity));
        // isQues hides the close icon; share stays hidden because isAboutMe is not set.
        assertEquals(View.GONE, activity.findViewById(R.id.ico_webclose).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ico_share).getVisibility());
    }

    @Test
    public void showsHtmlHandedIn() {
        // The "result" extra is shown as HTML through loadDataWithBaseURL with the text/html type,
        // not as an address.
        WebViewActivity activity = launch(intent().putExtra("result", "<p>你好</p>"));
        ShadowWebView.LoadDataWithBaseURL data = web(activity).getLastLoadDataWithBaseURL();
        assertEquals("<p>你好</p>", data.data);
        assertEquals("text/html", data.mimeType);
        assertNull(web(activity).getLastLoadedUrl());
    }

    @Test
    public void pageScriptGoesBackToNativeWithHttpUrlsOnly() {
        WebViewActivity activity = launch(intent().putExtra("url", "http://portal.example/a"));
        // The activity registers its script bridge under the name Phone; the shadow hands back
        // that object, so the test calls it as the page's script would.
        WebViewActivity.JsInteration phone = (WebViewActivity.JsInteration) web(activity).getJavascriptInterface("Phone");

        // A non-http scheme is ignored, so the last load is still the launch address.
        phone.backToNative("ftp://portal.example/file");
        // Runs the work posted to the main looper before the load is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://portal.example/a", web(activity).getLastLoadedUrl());

        // An https address is accepted as well.
        phone.backToNative("https://portal.example/b");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://portal.example/b", web(activity).getLastLoadedUrl());
    }

    @Test
    public void backGoesBackInHistoryElseCloses() {
        WebViewActivity activity = launch(intent().putExtra("url", "http://portal.example/a"));
        // Two history entries let the WebView go back once.
        web(activity).pushEntryToHistory("http://portal.example/a");
        web(activity).pushEntryToHistory("http://portal.example/b");

        // With history present, back calls goBack once and leaves the activity open.
        activity.onBackPressed();
        assertEquals(1, web(activity).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // The navigation bar's back now finishes the activity instead of going back.
        activity.findViewById(R.id.navbar_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
