/*
 * Finishes the MainScreen it was built with whenever any message reaches it, so the finish runs on
 * a later turn of the handler's looper.
 */
package com.ralvitix.app.main;

import android.os.Handler;
import android.os.Message;

class ExitHandler extends Handler {
	final MainScreen screen;

	ExitHandler(MainScreen screen) {
		super();
		this.screen = screen;
	}
	
	@Override
    public void handleMessage(Message msg) {
		screen.finish();
		super.handleMessage(msg);
	}
}
