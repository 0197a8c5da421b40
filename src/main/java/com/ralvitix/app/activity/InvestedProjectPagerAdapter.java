/*
 * Serves the activity's prebuilt fragment list to the pager, so the page count and page order
 * follow that list.
 */
package com.ralvitix.app.activity;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

class InvestedProjectPagerAdapter extends android.support.v4.app.FragmentPagerAdapter
{
	InvestedProjectActivity investedProjectActivity;

  public InvestedProjectPagerAdapter(InvestedProjectActivity investedProjectActivity, android.support.v4.app.FragmentManager fm)
  {
	super(fm);
	this.investedProjectActivity = investedProjectActivity;
  }

  @Override
  public Fragment getItem(int position)
  {
    return investedProjectActivity.fragments.get(position);
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
  }

  @Override
  public int getCount() {
    return investedProjectActivity.fragments.size();
  }
}
