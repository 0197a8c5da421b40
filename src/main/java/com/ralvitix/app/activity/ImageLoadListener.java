package com.ralvitix.app.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Puts the loaded logo of the chosen bank into the payment screen's bank icon.
 */
class ImageLoadListener extends SimpleImageLoadingListener {
	final FastPaymentActivity activity;

	ImageLoadListener(FastPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// The view passed in is ignored; the bitmap always goes to the activity's bankIcon.
		activity.bankIcon.setImageBitmap(loadedImage);
	}
}
