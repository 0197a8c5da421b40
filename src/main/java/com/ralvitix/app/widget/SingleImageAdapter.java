/*
 * Pager adapter for a gallery that shows exactly one picture. getCount is fixed at 1, so
 * instantiateItem sees only position 0 and reads the first entry of the gallery's focusPics, which
 * must therefore be non-empty. Each call inflates a fresh page with nothing cached, loads the
 * image and attaches ExternalLinkClickListener, so a tap opens the picture's path in an outside
 * app. destroyItem detaches the page.
 */
package com.ralvitix.app.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ralvitix.app.R;
import com.ralvitix.app.response.FocusPic;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

class SingleImageAdapter extends PagerAdapter {
	final GelleryPicView gallery;
	LayoutInflater inflater;
	DisplayImageOptions displayOptions;
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	public SingleImageAdapter(GelleryPicView gallery, Context context) {
		this.gallery = gallery;
		inflater = LayoutInflater.from(context);
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory()
				.cacheOnDisc().build();
	}

	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View content = inflater.inflate(R.layout.layout_gallery_item, null);
		FocusPic pic = gallery.focusPics.get(position);
		ImageView picImage = (ImageView) content
				.findViewById(R.id.gallery_item_image);
		// Tags the image with its URL string; an unset URL becomes the text "null".
		picImage.setTag("" + gallery.focusPics.get(position).getUrl());
		// Clears the image before the asynchronous load starts.
		picImage.setImageDrawable(null);
		if (!TextUtils.isEmpty(gallery.focusPics.get(position).getUrl())) {
			String url = gallery.focusPics.get(position).getUrl();
			// Only http and https URLs are loaded; other values leave the image blank but
			// tappable.
			if (url.contains("http://") || url.contains("https://")) {
				imageLoader.displayImage(""
						+ gallery.focusPics.get(position).getUrl(), picImage,
						displayOptions);
			}
		}
		picImage.setOnClickListener(new ExternalLinkClickListener(this, pic));
		((ViewPager) container).addView(content);
		return content;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}
}
