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
	volatile Thread thread;
	TickListener listener;
	long durationMs;
	Handler handler;

	public void cancel() {
		cancelled = true;
		// A TimerListener hears of a cancel only while its run is still going.
		if (listener instanceof TimerListener && thread != null && thread.isAlive()) {
			((TimerListener) listener).onCancel();
		}
	}

	/**
	 * Like the TickListener form; the listener also hears onStart here, at once, and onCompletion
	 * on the Handler's thread when the run reaches its end without being cancelled or restarted.
	 */
	public void start(Handler handler, long durationMs, TimerListener listener) {
		listener.onStart();
		start(handler, durationMs, (TickListener) listener);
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

	/**
	 * Ticks arrive as onProgress with the time left. onTimeout is not raised by this timer; the end
	 * of a run is onCompletion.
	 */
	public abstract static class TimerListener implements TickListener {
		public abstract void onStart();

		public abstract void onProgress(long remainingMs);

		public abstract void onCompletion();

		public abstract void onTimeout();

		public abstract void onCancel();

		@Override
		public void onTick(long remainingMs) {
			onProgress(remainingMs);
		}
	}
}
