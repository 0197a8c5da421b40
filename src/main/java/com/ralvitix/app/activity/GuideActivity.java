/*
 * Shows a first-launch guide of four pages, each built from a pair of drawables, in a ViewPager.
 * onCreate clears the first-open setting, so this runs once per install unless that setting is
 * reset. Every touch goes to a GestureDetector with GuideFlingListener before reaching the views.
 */
package com.ralvitix.app.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.ralvitix.app.R;
import com.ralvitix.app.common.AppSettings;
import com.ralvitix.app.request.Guide;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends TitleBarActivity {
	private GestureDetector gestureDetector;
	public ViewPager viewPager;
	int pageWidth;
	
	List<Guide> guides = new ArrayList<Guide>();
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// When the detector consumes a gesture, the event is turned into ACTION_CANCEL before
		// dispatch, so the pager and children drop that gesture.
		if (gestureDetector.onTouchEvent(event)) {
			event.setAction(MotionEvent.ACTION_CANCEL);
		}
		
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		// 隐藏状态栏
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		this.viewPager = (ViewPager) findViewById(R.id.id_view_pager);
		
		
		
		this.guides.add(new Guide(R.drawable.guide1, R.drawable.guide11));
		this.guides.add(new Guide(R.drawable.guide2, R.drawable.guide22));
		this.guides.add(new Guide(R.drawable.guide3, R.drawable.guide33));
		this.guides.add(new Guide(R.drawable.guide4, R.drawable.guide44));
		
		
		gestureDetector = new GestureDetector(new GuideFlingListener(this));

		AppSettings.getInstance().setFirstOpenApp(false);
		// One third of the screen width; a 1080-pixel-wide display gives 360.
		pageWidth = AppSettings.getInstance().getDisplayMetrics().widthPixels / 3;

		this.viewPager.setAdapter(new GuidePagerAdapter(this,this));
		this.viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}
}
