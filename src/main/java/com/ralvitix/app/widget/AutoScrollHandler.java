/*
 * Drives automatic paging: a message with what 0 moves the pager on one item, then has it schedule
 * the next scroll after its interval; other codes are ignored.
 */
package com.ralvitix.app.widget;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {
	final AutoScrollViewPager pager;

	AutoScrollHandler(AutoScrollViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			pager.scrollToNextItem();
			pager.scheduleScroll(pager.interval);
			break;

		default:
			break;
		}
	}
}
