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
		// Reads the owner's current listener when it runs, which may belong to a later start.
		parent.owner.listener.onTick(remainingMs);
	}
}
