package com.ralvitix.app.util;

/**
 * Passes one remaining-time value onto the Handler's thread.
 */
class TickPost implements Runnable {

	final CountdownRunnable parent;
	final long remainingMs;

	TickPost(CountdownRunnable parent, long remainingMs) {
		this.parent = parent;
		this.remainingMs = remainingMs;
	}

	@Override
	public void run() {
		// A tick of a run that was cancelled or replaced by a later start is dropped.
		if (!parent.owner.cancelled && parent.owner.thread == parent.runningThread) {
			parent.owner.listener.onTick(remainingMs);
		}
	}
}
