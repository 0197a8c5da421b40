/*
 * Click handler for the guide's start image. It opens MainScreen from the adapter's guide
 * activity, then finishes that activity so the guide is not left behind it.
 */
package com.ralvitix.app.activity;

import android.content.Intent;
import android.view.View;

import com.ralvitix.app.main.MainScreen;

class GuideStartClickListener
  implements View.OnClickListener
{
	GuidePagerAdapter guidePagerAdapter;
  GuideStartClickListener(GuidePagerAdapter guidePagerAdapter) { 
	  this.guidePagerAdapter = guidePagerAdapter; }

  @Override
  public void onClick(View v)
  {
    this.guidePagerAdapter.guideActivity.startActivity(new Intent(this.guidePagerAdapter.guideActivity, MainScreen.class));
    this.guidePagerAdapter.guideActivity.finish();
  }
}
