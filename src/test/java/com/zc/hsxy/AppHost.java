/*
 * Turns system properties into one launch of WebViewActivity and reports the resulting screen as
 * text. run builds the Intent, launches it, and waits until any loading dialog has closed. It then
 * fires the progress and page-finished callbacks by hand, in that order, because the shadow
 * WebView never does, and only then reads the title and buttons.
 */
package com.zc.hsxy;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.elmevia.WebViewActivity;
import com.elmevia.WebViewTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The start command's host (not a test: surefire runs it only when asked with -Dtest=AppHost). Robolectric
 * launches WebViewActivity from an Intent whose extras are the -Dextra.NAME=VALUE properties (true and false are
 * booleans, leaveSchoolId a number, the rest text), with the backend stand-in on loopback, lets the page finish
 * loading as the renderer would, and prints what the screen shows.
 */
public class AppHost extends WebViewTestBase {

    @Test
    public void run() throws Exception {
        Intent intent = intent();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("extra.")) {
                String key = name.substring("extra.".length());
                String value = System.getProperty(name);
                // The true/false test comes first and is case-sensitive, so a leaveSchoolId of
                // true becomes a boolean, and TRUE stays text.
                if (value.equals("true") || value.equals("false")) {
                    intent.putExtra(key, Boolean.parseBoolean(value));
                } else if (key.equals("leaveSchoolId")) {
                    // A value that is not a number throws NumberFormatException, which ends the
                    // run.
                    intent.putExtra(key, Long.parseLong(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        WebViewActivity activity = launch(intent);
        final Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is null when the launch showed none, as for a plain address or handed-in
        // HTML; then there is nothing to wait for.
        waitFor(() -> dialog == null || !dialog.isShowing());

        WebView webView = webView(activity);
        ShadowWebView web = web(activity);
        // HTML handed to the WebView is reported ahead of an address; nothing is reported when
        // neither was loaded, as after a failed request.
        String loaded = web.getLastLoadDataWithBaseURL() != null ? "HTML " + web.getLastLoadDataWithBaseURL().data
                : web.getLastLoadedUrl() != null ? "URL " + web.getLastLoadedUrl() : "nothing";
        web.getWebChromeClient().onProgressChanged(webView, 100);
        // The page-finished callback is where the title is set from the page, so the title is
        // printed after it.
        web.getWebViewClient().onPageFinished(webView, webView.getUrl());

        System.out.println("title:   " + title(activity));
        System.out.println("loaded:  " + loaded);
        // Back is always listed; share and close are added only while visible.
        System.out.println("buttons: 返回"
                + (activity.findViewById(R.id.ico_share).getVisibility() == View.VISIBLE ? ", 分享" : "")
                + (activity.findViewById(R.id.ico_webclose).getVisibility() == View.VISIBLE ? ", 关闭" : ""));
        // A message line appears only when a toast was shown.
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("message: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
