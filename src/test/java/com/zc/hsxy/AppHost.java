package com.zc.hsxy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.elmevia.WebViewActivity;
import com.elmevia.model.Configs;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The start command's host (not a test: surefire runs it only when asked with -Dtest=AppHost). Robolectric
 * launches WebViewActivity from an Intent whose extras are the -Dextra.NAME=VALUE properties (true and false are
 * booleans, leaveSchoolId a number, the rest text), with the backend stand-in on loopback, lets the page finish
 * loading as the renderer would, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start();
        Configs.ServerUrl = server.getUrl();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("extra.")) {
                String key = name.substring("extra.".length());
                String value = System.getProperty(name);
                if (value.equals("true") || value.equals("false")) {
                    intent.putExtra(key, Boolean.parseBoolean(value));
                } else if (key.equals("leaveSchoolId")) {
                    intent.putExtra(key, Long.parseLong(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 500 && dialog != null && dialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        WebView webView = (WebView) activity.findViewById(R.id.webview);
        ShadowWebView web = shadowOf(webView);
        String loaded = web.getLastLoadDataWithBaseURL() != null ? "HTML " + web.getLastLoadDataWithBaseURL().data
                : web.getLastLoadedUrl() != null ? "URL " + web.getLastLoadedUrl() : "nothing";
        web.getWebChromeClient().onProgressChanged(webView, 100);
        web.getWebViewClient().onPageFinished(webView, webView.getUrl());
        server.stop();

        System.out.println("title:   " + ((TextView) activity.findViewById(R.id.navbar_title)).getText());
        System.out.println("loaded:  " + loaded);
        System.out.println("buttons: 返回"
                + (activity.findViewById(R.id.ico_share).getVisibility() == View.VISIBLE ? ", 分享" : "")
                + (activity.findViewById(R.id.ico_webclose).getVisibility() == View.VISIBLE ? ", 关闭" : ""));
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("message: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
