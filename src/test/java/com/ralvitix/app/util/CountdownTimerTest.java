/*
 * Tests CountdownTimer with a Handler on the main looper, which under Robolectric runs posted work
 * only when the test idles it. runFor therefore idles the looper repeatedly while real time
 * passes, so ticks fall due and run. One test uses CountdownListener and checks that ticks come
 * once a second, followed by a single finish. The other uses CountdownTimer.TimerListener and
 * checks that a cancel stops further ticks and suppresses both the end and the timeout.
 */
package com.ralvitix.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The countdown behind the verify-code buttons and the project screen: ticks of the time left on
 * the handler's thread, then one end, or a cancel and no end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountdownTimerTest {
	/**
	 * Filled by the listener callbacks and read by the assertions once the looper has been run.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<String> events = new ArrayList<String>();

	/** Runs the main looper for about the given time, as the screen's thread would. */
	private void runFor(long ms) throws InterruptedException {
		// Idles the looper and sleeps 20 ms in turn until the time is up, then idles once more so
		// work that fell due at the end still runs.
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void ticksDownOncePerSecondThenFinishesOnce() throws InterruptedException {
		final List<Long> ticks = new ArrayList<Long>();
		new CountdownTimer().start(handler, 2500, new CountdownListener() {
			@Override
			public void intervalCallback(long millisUntilFinished) {
				ticks.add(millisUntilFinished);
			}

			@Override
			public void finishCallback() {
				events.add("finish after " + ticks.size() + " ticks");
			}
		});
		// Waits at most 100 × 100 ms = 10 s and stops as soon as finishCallback has recorded its
		// event.
		for (int i = 0; i < 100 && events.isEmpty(); i++) {
			runFor(100);
		}
		// 2500 ms gives three ticks: one above 2000 at the start, then one in (1000, 1500] and one
		// in (0, 500].
		assertEquals(3, ticks.size());
		assertTrue(ticks.get(0) > 2000 && ticks.get(1) > 1000 && ticks.get(1) <= 1500 && ticks.get(2) > 0 && ticks.get(2) <= 500);
		assertEquals("[finish after 3 ticks]", events.toString());
	}

	@Test
	public void cancelStopsTicksAndEndIsNotReported() throws InterruptedException {
		CountdownTimer timer = new CountdownTimer();
		timer.start(handler, 1500, new CountdownTimer.TimerListener() {
			@Override
			public void onStart() {
				events.add("start");
			}

			@Override
			public void onProgress(long remainingMs) {
				events.add("tick");
			}

			@Override
			public void onCompletion() {
				events.add("end");
			}

			@Override
			public void onTimeout() {
				events.add("timeout");
			}

			@Override
			public void onCancel() {
				events.add("cancel");
			}
		});
		// After 300 ms only the start and the first tick have happened; the following 2000 ms
		// would run past the 1500 ms end if the cancel had no effect.
		runFor(300);
		timer.cancel();
		runFor(2000);
		assertEquals("[start, tick, cancel]", events.toString());
	}
}
