package com.ralvitix.app.fragment;

import android.support.v4.view.ViewPager;

/**
 * Keeps tab styling in step with the pager and refreshes the page that came into view.
 */
class MainPageChangeListener implements ViewPager.OnPageChangeListener {

	final MainTabFragment home;
	
	MainPageChangeListener(MainTabFragment mainTabFragment) {
		home = mainTabFragment;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {

		// Casts depend on the order of pages in MainTabFragment.
		if (arg0 == 0) {
			home.updateTabs(home.homeTab);
			((BiddingCountdownListFragment) home.pages.get(arg0))
					.refreshIfEmpty();
		} else if (arg0 == 1) {
			home.updateTabs(home.projectTab);
			((ProjectListFragment) home.pages.get(arg0)).refreshProjects();
		}

	}

}
