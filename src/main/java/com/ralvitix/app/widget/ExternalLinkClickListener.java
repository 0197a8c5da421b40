/*
 * Opens a picture's path in whatever app can handle it. The path is parsed as a URI and sent as an
 * implicit intent that has data but no action, and it is started only if some activity resolves
 * it.
 */
package com.ralvitix.app.widget;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.ralvitix.app.response.FocusPic;

class ExternalLinkClickListener implements View.OnClickListener {
	final SingleImageAdapter adapter;
	final FocusPic pic;

	ExternalLinkClickListener(SingleImageAdapter adapter, FocusPic pic) {
		this.adapter = adapter;
		this.pic = pic;
	}

	@Override
	public void onClick(View v) {
		String url = pic.getPath();
		Uri uri = Uri.parse(url);
		Intent viewIntent = new Intent();
		viewIntent.setData(uri);
		PackageManager pm = adapter.gallery.context.getPackageManager();
		// 以下对Android系统进行判断，如果系统存在可以处理以上intent的应用时才进行跳转。
		ResolveInfo resolveInfo = pm.resolveActivity(viewIntent, 0);
		// Without a match, startActivity would throw ActivityNotFoundException.
		if (resolveInfo != null) {
			adapter.gallery.context.startActivity(viewIntent);
		}
	}
}
