/*
 * Leaves the guide for MainScreen when the user flings on the last guide page, finishing the guide
 * activity.
 */
package com.ralvitix.app.activity;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ralvitix.app.main.MainScreen;

class GuideFlingListener extends GestureDetector.SimpleOnGestureListener
{
	GuideActivity guideActivity;

  GuideFlingListener(GuideActivity guideActivity) {
	this.guideActivity = guideActivity;
}

@Override
public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY)
  {
    boolean result = false;
    // The fling counts only when horizontal travel beats vertical travel and start X minus end X
    // is at least pageWidth, meaning a leftward swipe of one page width or more. With pageWidth
    // 720, a drag from x=900 to x=100 qualifies.
    if ((this.guideActivity.viewPager.getCurrentItem() == this.guideActivity.guides.size() - 1) && 
      (Math.abs(event1.getX() - event2.getX()) > Math.abs(event1.getY() - event2.getY())) && ((event1.getX() - event2.getX() <= -this.guideActivity.pageWidth) || (event1.getX() - event2.getX() >= this.guideActivity.pageWidth)) && (event1.getX() - event2.getX() >= this.guideActivity.pageWidth))
    {
      this.guideActivity.startActivity(new Intent(this.guideActivity, MainScreen.class));
      this.guideActivity.finish();
      result = true;
    }

    // True marks the fling as consumed; on any other page or gesture the result stays false.
    return result;
  }
}
