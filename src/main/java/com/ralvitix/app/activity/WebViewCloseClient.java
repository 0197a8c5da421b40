/*
 * Web view client that closes the web view screen with a result code when a special close URL
 * appears, and loads every other URL in the same view.
 */
package com.ralvitix.app.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewCloseClient extends WebViewClient {

    WebViewCloseClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A match anywhere in the URL counts; only one character is read, so a URL ending in "_12"
        // gives 1.
        if (url.contains("http://app_webview_engine.close_window")) {
            // the digit after the last underscore is the result code
            activity.closeWithResult(Integer.valueOf(url.substring(url.lastIndexOf("_") + 1, url.lastIndexOf("_") + 2)).intValue());
        } else {
            view.loadUrl(url);
        }
        // Returning true stops the default handling from loading the URL a second time.
        return true;
    }

    final WebViewActivity activity;
}
