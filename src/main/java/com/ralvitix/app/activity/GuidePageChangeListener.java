package com.ralvitix.app.activity;

/**
 * Page-change callbacks for the guide pager; every callback is empty.
 */
class GuidePageChangeListener
  implements android.support.v4.view.bu
{
	GuideActivity guideActivity;
  GuidePageChangeListener(GuideActivity guideActivity) {
	this.guideActivity = guideActivity;
}

@Override
public void a(int pos)
  {
  }

  @Override
  public void a(int position, float percent, int percentPixle)
  {
  }

  @Override
  public void b(int state)
  {
  }
}
