/*
 * Page-change listener for the guide pager whose three callbacks all have empty bodies, so page
 * selection and scrolling trigger nothing here, and the stored activity reference is never read.
 */
package com.ralvitix.app.activity;

class GuidePageChangeListener
  implements android.support.v4.view.ViewPager.OnPageChangeListener
{
	GuideActivity guideActivity;
  GuidePageChangeListener(GuideActivity guideActivity) {
	this.guideActivity = guideActivity;
}

@Override
public void onPageSelected(int position)
  {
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
