/*
 * Feeds the home banner pager one ImageView per entry of HomeFragment.bannerImages, with the entry
 * as its background drawable. Each view is added to the pager when created and removed when
 * destroyed.
 */
package com.ralvitix.app.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

class HomeBannerAdapter extends android.support.v4.view.PagerAdapter {

	final HomeFragment home;

	HomeBannerAdapter(HomeFragment homeFragment) {
		home = homeFragment;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		ImageView page = new ImageView(container.getContext());
		page.setBackgroundResource(home.bannerImages[position]);
		((ViewPager) container).addView(page);
		return page;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the page key, so identity is enough.
		return view == object;
	}

	@Override
	public int getCount() {
		return home.bannerImages.length;
	}

}
