/*
 * Web view client for the HTML screen that loads each requested URL in the same view and returns
 * true, so links open inside it.
 */
package com.ralvitix.app.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewHtmlClient extends WebViewClient {

    WebViewHtmlClient(WebViewHtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    final WebViewHtmlActivity activity;
}
