package com.ralvitix.app.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Puts a loaded bitmap into the holder's logo while it still waits for it. Cancel, fail and start do nothing.
 */
class FastPaymentImageListener implements ImageLoadingListener {
    final FastPaymentAdapter adapter;
    private final FastPaymentHolder holder;
    
    FastPaymentImageListener(final FastPaymentAdapter adapter, final FastPaymentHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    
    @Override
    public void onLoadingCancelled(final String imageUri, final View view) {
    }
    
    @Override
    public void onLoadingComplete(final String imageUri, final View view, final Bitmap imageBitmap) {
        // The holder may have been rebound to a different row since the load began; a late
        // bitmap is shown only while the logo still waits for this address.
        if (imageUri.equals(this.holder.logo.getTag())) {
            this.holder.logo.setImageBitmap(imageBitmap);
        }
    }
    
    @Override
    public void onLoadingFailed(final String imageUri, final View view, final FailReason failReason) {
    }
    
    @Override
    public void onLoadingStarted(final String imageUri, final View view) {
    }
}
