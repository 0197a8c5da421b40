/*
 * Mirrors page-load progress on MyWebView's progress bar. Below 100 it shows the bar if hidden and
 * sets its value; at 100 it hides the bar.
 */
package com.ralvitix.app.widget;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressChromeClient extends WebChromeClient {
	final MyWebView webView;

	public ProgressChromeClient(MyWebView webView) {

		this.webView = webView;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			webView.progressBar.setVisibility(View.GONE);
		} else {
			if (webView.progressBar.getVisibility() == View.GONE) {
				webView.progressBar.setVisibility(View.VISIBLE);
			}
			webView.progressBar.setProgress(newProgress);
		}
		// The base WebChromeClient still receives every update.
		super.onProgressChanged(view, newProgress);
	}
}
