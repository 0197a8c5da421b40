/*
 * Keeps MainTabFragment's tab styling in step with its pager and refreshes the page shown: page 0
 * through refreshIfEmpty, page 1 through refreshProjects. The casts rely on the order in which
 * initViews adds the pages.
 */
package com.ralvitix.app.fragment;

import android.support.v4.view.ViewPager;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {

	final MainTabFragment fragment;
	
	MainPageChangeListener(MainTabFragment mainTabFragment) {
		fragment = mainTabFragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

		if (position == 0) {
			fragment.updateTabs(fragment.homeTab);
			((BiddingCountdownListFragment) fragment.pages.get(position))
					.refreshIfEmpty();
		} else if (position == 1) {
			fragment.updateTabs(fragment.projectTab);
			((ProjectListFragment) fragment.pages.get(position)).refreshProjects();
		}

	}

}
