/*
 * Timer task that resets the pattern view, then redraws it with postInvalidate, because a Timer
 * runs it off the UI thread.
 */
package com.ralvitix.app.widget;

import java.util.TimerTask;

class RepaintTask extends TimerTask {
	final LocusPassWordView view;

	RepaintTask(LocusPassWordView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.reset();
		view.postInvalidate();
	}
}
