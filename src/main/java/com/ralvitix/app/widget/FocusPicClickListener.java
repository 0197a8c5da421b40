/*
 * Opens a picture's target in WebViewHtmlActivity, passing it under the extra "url" as the
 * picture's path appended to AppConfig.mobileUrl.
 */
package com.ralvitix.app.widget;

import android.content.Intent;
import android.view.View;

import com.ralvitix.app.activity.WebViewHtmlActivity;
import com.ralvitix.app.response.FocusPic;
import com.ralvitix.app.util.AppConfig;

class FocusPicClickListener implements View.OnClickListener {
	final GalleryPagerAdapter adapter;
	final FocusPic pic;

	FocusPicClickListener(GalleryPagerAdapter adapter, FocusPic pic) {
		this.adapter = adapter;
		this.pic = pic;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.gallery.context,
				WebViewHtmlActivity.class);
		// This is plain concatenation, so any separator between base and path must already be in
		// one of them.
		intent.putExtra("url", AppConfig.mobileUrl + pic.getPath());
		adapter.gallery.context.startActivity(intent);
	}
}
