/*
 * Shows the "url" intent extra in MyWebView under an empty title, with the right-hand title text
 * set to back-to-home. File access and JavaScript are enabled. Unlike WebViewActivity, it leaves
 * the user agent unchanged and installs a WebViewHtmlClient bound to this activity after loading
 * starts.
 */
package com.ralvitix.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.ralvitix.app.R;
import com.ralvitix.app.widget.MyWebView;

public class WebViewHtmlActivity extends TitleBarActivity
{

  private MyWebView webView;

  @Override
  @SuppressLint("JavascriptInterface")
protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_webview);
    this.webView = (MyWebView)findViewById(R.id.webview);

    // The empty string means no title is shown; only the right-hand text is filled in below.
    initTitleBarWithIcon("");
    ((TextView)this.titleBar.findViewById(R.id.nav_right_tv)).setTextColor(getResources().getColor(R.color.white));
    ((TextView)this.titleBar.findViewById(R.id.nav_right_tv)).setText(getString(R.string.back_to_home));

    Intent intent = getIntent();
    String url = intent.getStringExtra("url");
    this.webView.setWillNotCacheDrawing(true);
    WebSettings webSettings = this.webView.getSettings();
    webSettings.setAllowFileAccess(true);
    webSettings.setJavaScriptEnabled(true);
    this.webView.loadUrl(url);
    this.webView.setWebViewClient(new WebViewHtmlClient(this));
  }
}
