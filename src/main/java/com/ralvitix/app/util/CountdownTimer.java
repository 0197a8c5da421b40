package com.ralvitix.app.util;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each start runs a new thread. The thread posts ticks to the given Handler about once a second
 * until the duration ends, cancel is called, or start is called again.
 */
public class CountdownTimer {

	private static final AtomicInteger threadCounter = new AtomicInteger(0);
	volatile boolean cancelled = false;
	Thread thread;
	TickListener listener;
	long durationMs;
	Handler handler;

	public void cancel() {
		cancelled = true;
	}

	public void start(Handler handler,long durationMs, TickListener listener) {
		// Clears a previous cancel so that this timer object can be started again.
		cancelled = false;
		this.handler = handler;
		this.durationMs = durationMs;
		this.listener = listener;
		CountdownRunnable runnable = new CountdownRunnable(this);
		// Replacing thread is what stops an earlier run: its loop sees that owner.thread no longer
		// matches its own thread and exits.
		thread = new Thread(runnable);
		thread.setName("Thread:" + threadCounter.getAndIncrement());
		runnable.setRunningThread(thread);
		thread.start();
	}
}
