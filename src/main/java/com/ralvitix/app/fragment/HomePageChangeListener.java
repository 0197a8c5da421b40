/*
 * Listens to the home banner pager. On selecting page 0 or 1, it builds a horizontal
 * TranslateAnimation chosen by HomeFragment.currentPage, using offsets fixed at construction.
 */
package com.ralvitix.app.fragment;

import android.support.v4.view.ViewPager;
import android.view.animation.TranslateAnimation;

public class HomePageChangeListener implements ViewPager.OnPageChangeListener {

	final HomeFragment home;
	int startOffset;
	int endOffset;

	public HomePageChangeListener(HomeFragment homeFragment) {
		home = homeFragment;
		// For example, cursorOffset 10 and cursorWidth 40 give startOffset 10 * 2 + 40 = 60 and
		// endOffset 120.
		startOffset = home.cursorOffset * 2 + home.cursorWidth;
		endOffset = startOffset * 2;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {

		// Position 2, the third banner page, matches no case.
		switch (position) {
		case 0:
			if (home.currentPage == 1) {
				TranslateAnimation translateAnimation = new TranslateAnimation(
						startOffset, 0, 0, 0);
			}
			break;
		case 1:
			if (home.currentPage == 0) {
				TranslateAnimation translateAnimation = new TranslateAnimation(
						home.cursorOffset, startOffset, 0, 0);
			}

			break;
		}

	}

}
