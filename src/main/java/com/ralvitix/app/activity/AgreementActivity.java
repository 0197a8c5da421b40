/*
 * Shows one bundled HTML agreement page in a WebView, picked by the "title" intent extra, which is
 * also used as the title-bar text. The extra is compared with three string resources in turn, and
 * any other title falls through to the last page, so the extra must be present for the comparisons
 * to run.
 */
package com.ralvitix.app.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralvitix.app.R;

public class AgreementActivity extends TitleBarActivity {

	private WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement);
		initTitleBarWithText(getIntent().getStringExtra("title"), R.drawable.ic_left_arrow, getString(R.string.touzi_xieyi));
		initTitleBarRight(getIntent().getStringExtra("title"), R.drawable.ic_left_arrow, null);
		((TextView) titleBar.findViewById(R.id.nav_title_tv)).setTextColor(getResources().getColor(R.color.chilled_blue));
		webView=(WebView) findViewById(R.id.wv_webview);
		WebSettings webSettings=webView.getSettings();
		// Overview mode together with a wide viewport zooms the page out so its content fits the
		// screen width.
		webSettings.setLoadWithOverviewMode(true);     //适自应屏幕的webview
		webSettings.setUseWideViewPort(true);
		
		// Comparison follows resource order; a title matching none of the three resources, such as
		// any other text, loads txxz.html.
		if (getIntent().getStringExtra("title").equals(getString(R.string.zaixian_zhuce))) {
			
			webView.loadUrl("file:///android_asset/zcxy.html");
			
		}else if(getIntent().getStringExtra("title").equals(getString(R.string.zuqiu_yinsi))){
			
			webView.loadUrl("file:///android_asset/ystk.html");
		}else if (getIntent().getStringExtra("title").equals(getString(R.string.zuqiu_chongzhi))) {
			
			webView.loadUrl("file:///android_asset/czxz.html");
		}else{
			
			webView.loadUrl("file:///android_asset/txxz.html");
		}
	}

}
