/*
 * Feeds synthetic MotionEvents to LocusPassWordView through dispatchTouchEvent and collects each
 * password handed to the complete listener. The tests check how a stroke maps to point indices and
 * how the stored-pattern methods behave.
 */
package com.ralvitix.app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The gesture pattern on a 300 x 300 view: points 0..8 sit at the centres of 100 px cells, row by
 * row (point 4 at 150,150).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocusPassWordViewTest {
	private LocusPassWordView view;
	private final List<String> results = new ArrayList<String>();

	@Before
	public void setUp() {
		view = new LocusPassWordView(RuntimeEnvironment.getApplication());
		// Fixes the view's size so the nine points fall at the centres of 100 px cells; without a
		// layout the view has no size.
		view.layout(0, 0, 300, 300);
		view.setOnCompleteListener(new StringCallback() {
			@Override
			public void onResult(String password) {
				results.add(password);
			}
		});
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Every event uses the same time for down and event time, with no meta state; it is
		// recycled once dispatched.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	public void strokeJoinsEachPointOnceInOrder() {
		// Trace: 50,50 is point 0; 50,150 is point 3; 100,100 lies between points and adds
		// nothing; 52,148 hits point 3 again and it is not added twice; 50,250 is point 6; 100,250
		// lies between points; lifting at 150,250 adds point 7, giving "0367".
		touch(MotionEvent.ACTION_DOWN, 50, 50);
		touch(MotionEvent.ACTION_MOVE, 50, 150);
		touch(MotionEvent.ACTION_MOVE, 100, 100);
		touch(MotionEvent.ACTION_MOVE, 52, 148);
		touch(MotionEvent.ACTION_MOVE, 50, 250);
		touch(MotionEvent.ACTION_MOVE, 100, 250);
		touch(MotionEvent.ACTION_UP, 150, 250);
		// a new stroke starts from nothing, even from between points
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		touch(MotionEvent.ACTION_MOVE, 150, 150);
		touch(MotionEvent.ACTION_UP, 250, 250);

		assertEquals(2, results.size());
		assertEquals("0367", results.get(0));
		assertEquals("48", results.get(1));
	}

	@Test
	public void strokeOverNoPointGivesNoPassword() {
		// Every touch lies between points, so no listener call is made.
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		touch(MotionEvent.ACTION_MOVE, 200, 100);
		touch(MotionEvent.ACTION_UP, 200, 200);

		assertTrue(results.isEmpty());
	}

	@Test
	public void storedPatternIsCheckedAndCanBeRemoved() {
		view.saveSignPassword("0367");
		assertFalse(view.isPasswordEmpty());
		assertTrue(view.checkPassword("0367"));
		// Matching is exact: a longer pattern starting with the stored one fails.
		assertFalse(view.checkPassword("03678"));

		view.resetPassword("");
		assertTrue(view.isPasswordEmpty());
		// With nothing stored, even an empty pattern does not match.
		assertFalse(view.checkPassword(""));
	}
}
