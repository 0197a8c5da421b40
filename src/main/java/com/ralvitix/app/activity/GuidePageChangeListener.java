package com.ralvitix.app.activity;

/**
 * Page-change callbacks for the guide pager; every callback is empty.
 */
class GuidePageChangeListener
  implements android.support.v4.view.ViewPager.OnPageChangeListener
{
	GuideActivity guideActivity;
  GuidePageChangeListener(GuideActivity guideActivity) {
	this.guideActivity = guideActivity;
}

@Override
public void onPageSelected(int pos)
  {
  }

  @Override
  public void onPageScrolled(int position, float percent, int percentPixle)
  {
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
  }
}
