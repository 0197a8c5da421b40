/*
 * Scroller that stretches the duration of every scroll by scrollFactor, which is 3 by default.
 */
package com.ralvitix.app.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class SpeedScroller extends Scroller {

	private double scrollFactor = 3;

	/**
	 * 设置在滑动时滑动速度等比缩小的倍数
	 */
	public void setScrollFactor(double factor) {
		scrollFactor = factor;
	}

	public SpeedScroller(Context context) {
		super(context);
	}

	public SpeedScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {

		// At the default, a 250 ms scroll lasts 750 ms; the cast truncates, and a factor below 1
		// makes scrolling faster.
		super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
	}

}
