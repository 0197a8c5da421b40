/*
 * Keeps the gallery's dot indicators in step with the pager. Each selection resets every dot to
 * inactive, marks the dot for the wrapped index active and forwards the raw position to the
 * gallery's click listener, if one is set.
 */
package com.ralvitix.app.widget;

import android.support.v4.view.ViewPager;

import com.ralvitix.app.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final GelleryPicView gallery;

	PageChangeListener(GelleryPicView gallery) {
		this.gallery = gallery;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < gallery.pageCount; i++)
			gallery.dotImages[i]
					.setBackgroundResource(R.drawable.dot_inactive);
		int index;
		if (position >= gallery.pageCount) {
			// With pageCount 4, position 9 lights dot 1.
			index = position % gallery.pageCount;
		} else {
			index = position;
		}
		gallery.dotImages[index].setBackgroundResource(R.drawable.dot_active);
		if (gallery.clickListener != null) {
			gallery.clickListener.onPageSelected(position);
		}
		int showCount = gallery.focusPics.size() > 5 ? 5 : gallery.focusPics
				.size();
		// showCount is the picture count capped at 5; reaching that position, for example 5 with
		// seven pictures, stops auto-scroll and reloads shownPics.
		if (position == showCount) {
			gallery.stopAutoScroll();
			gallery.setFocusPic(gallery.shownPics);
		}
	}
}
