/*
 * Keeps the invested-project tabs in step with the pager. Each time a page is selected, the
 * matching tab is highlighted and that page's fragment gets its status value.
 */
package com.ralvitix.app.activity;

import com.ralvitix.app.fragment.ClosedProjectListFragment;
import com.ralvitix.app.fragment.OpenProjectListFragment;

class InvestedProjectPageChangeListener
  implements android.support.v4.view.ViewPager.OnPageChangeListener
{
	InvestedProjectActivity investedProjectActivity;
  InvestedProjectPageChangeListener(InvestedProjectActivity investedProjectActivity) {
	  this.investedProjectActivity = investedProjectActivity;
}

@Override
public void onPageSelected(int position)
  {
    // The casts rely on fragments holding an OpenProjectListFragment at index 0 and a
    // ClosedProjectListFragment at index 1. Page 0 sets status "1" and page 1 sets "0"; any other
    // position does nothing.
    if (position == 0) {
      investedProjectActivity.selectTab(investedProjectActivity.tabLeft);
      ((OpenProjectListFragment)investedProjectActivity.fragments.get(position)).setStatus("1");
    } else if (position == 1) {
      investedProjectActivity.selectTab(investedProjectActivity.tabRight);
      ((ClosedProjectListFragment)investedProjectActivity.fragments.get(position)).setStatus("0");
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
  }
}
