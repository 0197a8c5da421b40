/*
 * Shows a help page from the app's bundled assets in a WebView under a transparent title bar. It
 * sends no requests, and its reply callbacks only pass through to the superclass.
 */
package com.ralvitix.app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.base.net.NetworkError;
import com.ralvitix.app.R;

import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

/**
 * 帮助中心
 */
public class MHelpCenterActivity extends TitleBarActivity {

    private WebView webView;

    @Override
    public void onFailure(ApiRequest request, NetworkError error) {
        super.onFailure(request, error);

    }

    @Override
    public void onSuccess(ApiRequest request, ApiResponse<?> response) {
        super.onSuccess(request, response);

    }

    @SuppressLint("ResourceAsColor")
    public void initView() {
        initTitleBarWithText(getString(R.string.help_center), R.drawable.title_bottom_shadow, null);
        titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        ImageView backBtn = (ImageView) findViewById(R.id.nav_left_imgbtn);
        backBtn.setImageDrawable(getResources().getDrawable(R.drawable.nav_back_btn_selector));
        titleBar.setMidTitleColor(R.color.nav_title);
        webView = (WebView) findViewById(R.id.webview_help);
        WebSettings webSettings = webView.getSettings();
        // Together with the wide viewport, overview mode zooms the page out so its full width fits
        // the screen on first load.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.loadUrl("file:///android_asset/help.html");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mhelp);
        initView();
    }
}
