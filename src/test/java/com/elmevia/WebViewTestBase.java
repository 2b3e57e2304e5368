/*
 * Base for the activity tests. Before each test it starts BackendServer on a free loopback port
 * and points Configs.ServerUrl at it, and after each test it stops that server. The helpers build
 * the launching Intent, run the activity through its lifecycle with Robolectric, and reach its
 * WebView, the view's shadow and the navigation title. waitFor lets answers produced on other
 * threads reach the views.
 */
package com.elmevia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.elmevia.model.Configs;
import com.zc.hsxy.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;

/** Starts WebViewActivity as Android does, with the backend stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public abstract class WebViewTestBase {

    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start();
        // Configs.ServerUrl is static, and each test's server gets a new port, so it is set again
        // before every test.
        Configs.ServerUrl = server.getUrl();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    protected static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
    }

    protected static WebViewActivity launch(Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible, as a
        // real launch does.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    protected static WebView webView(WebViewActivity activity) {
        return activity.findViewById(R.id.webview);
    }

    protected static ShadowWebView web(WebViewActivity activity) {
        return shadowOf(webView(activity));
    }

    /** The title the navigation bar shows. */
    protected static String title(WebViewActivity activity) {
        return ((TextView) activity.findViewById(R.id.navbar_title)).getText().toString();
    }

    /** The page follows a link. */
    protected static boolean follow(WebViewActivity activity, String url) {
        // Asks the activity's WebViewClient whether it handles the link itself; true means the
        // WebView does not load it.
        return web(activity).getWebViewClient().shouldOverrideUrlLoading(webView(activity), url);
    }

    /** Runs the main thread until the condition holds, as a task's answer arrives from another thread. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 500 rounds of 10 ms, about 5 s; on timeout it just returns, so the caller's next
        // assertion reports the failure.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            // Answers are posted to the main thread, so idling the main looper is what lets them
            // reach the views.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
