/*
 * Shows a web page in MyWebView, taking the title and address from the "title" and "url" intent
 * extras. File access and JavaScript are enabled, and ";newver=1" is appended to the default user
 * agent, so pages can see that marker. A WebViewCloseClient bound to this activity is installed
 * after loading starts, and closeWithResult finishes with RESULT_OK.
 */
package com.ralvitix.app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.ralvitix.app.R;
import com.ralvitix.app.widget.MyWebView;

public class WebViewActivity extends TitleBarActivity
{

	private MyWebView webView;
  
  /**
   * The resultCode argument is ignored; the result is always RESULT_OK.
   */
  public void closeWithResult(int resultCode) {
    setResult(RESULT_OK);
    finish();
 }

  @Override
  @SuppressLint("JavascriptInterface")
protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_webview);
    this.webView = (MyWebView)findViewById(R.id.webview);

    initTitleBarWithIcon(getIntent().getStringExtra("title"));
    ((TextView)this.titleBar.findViewById(R.id.nav_right_tv)).setTextColor(getResources().getColor(R.color.white));
    this.webView.setWillNotCacheDrawing(true);
    WebSettings webSettings = this.webView.getSettings();
    webSettings.setAllowFileAccess(true);
    webSettings.setJavaScriptEnabled(true);
    
    String userAgent = webSettings.getUserAgentString();
    // The marker is appended to the WebView's current user agent string instead of replacing it.
    String agent = userAgent + ";newver=1";
    webSettings.setUserAgentString(agent);

    this.webView.loadUrl(getIntent().getStringExtra("url"));
    this.webView.setWebViewClient(new WebViewCloseClient(this));
  }
}
