package com.ralvitix.app.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pager over bannerImages, one page per entry, three in all.
 */
class HomeBannerAdapter extends android.support.v4.view.PagerAdapter {

	final HomeFragment home;

	HomeBannerAdapter(HomeFragment homeFragment) {
		home = homeFragment;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).setBackgroundResource(home.bannerImages[position]);
		return home.bannerImages[position];
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		// instantiateItem adds no view (the page is the pager's background): there is none to remove.
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public int getCount() {
		// Page count always equals the length of bannerImages.
		return home.bannerImages.length;
	}

}
