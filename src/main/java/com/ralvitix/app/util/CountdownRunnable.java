package com.ralvitix.app.util;

import java.util.Date;

class CountdownRunnable implements Runnable {

	final CountdownTimer owner;
	Thread runningThread;

	/**
	 * Reads the owner's fields on every check, so changes made by start or cancel reach a running
	 * loop.
	 */
	CountdownRunnable(CountdownTimer owner) {
		this.owner = owner;
		this.runListener = owner.listener;
	}

	/** The listener of the start that made this run; a later start does not change it. */
	private final TickListener runListener;

	protected void setRunningThread(Thread runningThread) {
		this.runningThread = runningThread;
	}

	@Override
	public void run() {
		Date started = new Date();
		// The end time is fixed at the start. For example, 5000 ms gives ticks near 5000, 4000,
		// 3000, 2000 and 1000, with no tick at 0.
		Date finished = new Date(started.getTime() + owner.durationMs);
		// 计时器重新启动后，旧线程不再是 owner.thread，随即退出
		while ((System.currentTimeMillis() < finished.getTime())
				&& !owner.cancelled && owner.thread == runningThread) {
			long elapsedMs = System.currentTimeMillis() - started.getTime();
			long remainingMs = owner.durationMs - elapsedMs;
			owner.handler.post(new TickPost(this, remainingMs));
			try {
				// An interrupt is only printed. The loop keeps going until one of its conditions
				// fails.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// A run that reached its end time, not cancelled and not replaced by a later start, tells a
		// TimerListener that it is complete.
		if (runListener instanceof CountdownTimer.TimerListener && !owner.cancelled
				&& owner.thread == runningThread) {
			owner.handler.post(new Runnable() {
				@Override
				public void run() {
					if (!owner.cancelled && owner.thread == runningThread) {
						((CountdownTimer.TimerListener) runListener).onCompletion();
					}
				}
			});
		}
	}
}
