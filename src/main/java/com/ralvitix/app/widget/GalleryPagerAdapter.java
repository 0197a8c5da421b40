/*
 * Feeds GelleryPicView's picture pager with pages that wrap around. With more than one picture,
 * getCount reports Integer.MAX_VALUE. instantiateItem folds each position back onto a picture
 * index using the gallery's pageCount, builds an image page for it, keeps the page in a map and
 * returns it; destroyItem only detaches the view. Tapping an image opens its path through
 * FocusPicClickListener. pageCount must be nonzero whenever pages are built, because it is used as
 * a divisor.
 */
package com.ralvitix.app.widget;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ralvitix.app.R;
import com.ralvitix.app.response.FocusPic;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

class GalleryPagerAdapter extends PagerAdapter {
	final GelleryPicView gallery;
	/**
	 * Holds one built page per picture index, returned again on later calls.
	 */
	private Map<Integer, View> viewCache = new HashMap<Integer, View>();
	LayoutInflater inflater;
	DisplayImageOptions displayOptions;
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	public GalleryPagerAdapter(GelleryPicView gallery, Context context) {
		this.gallery = gallery;
		inflater = LayoutInflater.from(context);
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory()
				.cacheOnDisc().build();
	}

	@Override
	public int getCount() {
		if (gallery.focusPics.size() > 1) {
			// Makes paging effectively endless; instantiateItem maps each position back onto a
			// picture.
			return Integer.MAX_VALUE;
		} else {
			// No picture reports no page (and no modulo by a pageCount of 0).
			return gallery.focusPics.size();
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Parcelable saveState() {
		// Returns no saved state, and restoreState likewise ignores what it is given.
		return null;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public void startUpdate(View container) {

	}

	@Override
	public Object instantiateItem(View container, int position) {
		final int index;
		// Wraps the position onto a picture: with pageCount 3, position 7 gives index 1, while
		// position 2 stays 2.
		if (position >= gallery.pageCount) {
			index = position % gallery.pageCount;
		} else {
			index = position;
		}

		View content = inflater.inflate(R.layout.layout_gallery_item, null);
		if (viewCache.get(position) == null) {
			// A lone picture whose URL equals the string "1" gets an empty page, with no image or
			// click handler.
			if (gallery.focusPics.size() != 1
					|| !gallery.focusPics.get(0).getUrl().equals("1")) {
				FocusPic pic = gallery.focusPics.get(index);
				ImageView picImage = (ImageView) content
						.findViewById(R.id.gallery_item_image);
				picImage.setTag("" + gallery.focusPics.get(index).getUrl());
				picImage.setImageDrawable(null);
				if (!TextUtils.isEmpty(gallery.focusPics.get(index).getUrl())) {
					String url = gallery.focusPics.get(index).getUrl();
					// Only http and https URLs are loaded; other non-empty values leave the image
					// blank but still clickable.
					if (url.contains("http://") || url.contains("https://")) {
						imageLoader
								.displayImage(
										"" + gallery.focusPics.get(index).getUrl(),
										picImage, displayOptions);
					}
				}
				picImage.setOnClickListener(new FocusPicClickListener(this, pic));
			}
			viewCache.put(index, content);
		}
		((ViewPager) container).removeView(viewCache.get(index));
		((ViewPager) container).addView(viewCache.get(index));
		return viewCache.get(index);
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public void destroyItem(View view, int position, Object object) {
		// The page's own view: the cache is keyed by index, not by this position.
		((ViewPager) view).removeView((View) object);
	}
}
