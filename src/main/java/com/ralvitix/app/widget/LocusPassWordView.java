package com.ralvitix.app.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Gesture pattern: 3x3 points numbered 0 to 8 row by row. Touching and dragging joins the points
 * the finger passes over, each point at most once; on lifting the finger the joined points become
 * the password, their numbers in order (e.g. "0367"), handed to the complete listener. The stored
 * pattern lives in the app's preferences file "nbl".
 */
public class LocusPassWordView extends View {
	/**
	 * Renaming the file or the key below loses every stored pattern.
	 */
	private static final String PREFS_NAME = "nbl";
	private static final String SIGN_PASSWORD = "signPassword";
	/** How long a refused pattern stays red before clearPassword wipes it. */
	private static final long CLEAR_DELAY = 800L;

	private static final int STATE_NORMAL = 0;
	private static final int STATE_CHECKED = 1;
	private static final int STATE_ERROR = 2;

	private final float[] pointX = new float[9];
	private final float[] pointY = new float[9];
	private final int[] pointState = new int[9];
	private float radius;
	private final List<Integer> selected = new ArrayList<Integer>();
	private boolean dragging;
	private float fingerX;
	private float fingerY;
	private StringCallback completeListener;
	private Timer clearTimer;
	private RepaintTask clearTask;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LocusPassWordView(Context context) {
		super(context);
	}

	public LocusPassWordView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnCompleteListener(StringCallback listener) {
		this.completeListener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// a square grid centred in the view, one cell per point
		float side = Math.min(w, h);
		// For a 600x900 view: side 600, cell 200, left 0, top 150; point 4 lands at (300, 450)
		// with a radius of 50.
		float cell = side / 3;
		float left = (w - side) / 2;
		float top = (h - side) / 2;
		for (int i = 0; i < 9; i++) {
			pointX[i] = left + cell * (i % 3) + cell / 2;
			pointY[i] = top + cell * (i / 3) + cell / 2;
		}
		radius = cell / 4;
	}

	/** The point under (x, y), or -1; the touch area is a little wider than the drawn circle. */
	private int pointAt(float x, float y) {
		// A reach of 4/3 radius on each side is 8/3 radius in all, less than the 4 radii between
		// centres, so touch areas never overlap; with radius 50 the reach is about 66.7 px.
		float reach = radius * 4 / 3;
		for (int i = 0; i < 9; i++) {
			float dx = x - pointX[i];
			float dy = y - pointY[i];
			if (dx * dx + dy * dy <= reach * reach) {
				return i;
			}
		}
		return -1;
	}

	private void join(float x, float y) {
		int index = pointAt(x, y);
		// A point already joined is skipped, so no digit repeats and a password is at most nine
		// long. Only points the finger lands near join; a point crossed between two samples is not
		// added.
		if (index >= 0 && !selected.contains(index)) {
			selected.add(index);
			pointState[index] = STATE_CHECKED;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		// Filled under the lock, handed on after it; the listener runs outside the lock and after
		// invalidate.
		String password = null;
		// Locked because reset may run on the timer's thread while touches arrive on the UI
		// thread.
		synchronized (this) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// a new stroke wipes whatever was drawn before
					cancelClear();
					// This also drops any red points a refused pattern left, even before their
					// wipe was due.
					resetPoints();
					dragging = true;
					join(event.getX(), event.getY());
					break;
				case MotionEvent.ACTION_MOVE:
					if (dragging) {
						join(event.getX(), event.getY());
					}
					break;
				case MotionEvent.ACTION_UP:
					if (dragging) {
						join(event.getX(), event.getY());
						dragging = false;
						// A stroke that touched no point gives no password and no callback.
						if (!selected.isEmpty()) {
							password = toPassword();
						}
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					// A cancelled gesture drops the stroke without any callback.
					dragging = false;
					resetPoints();
					break;
				default:
					break;
			}
			// Recorded on every action, but drawn only while dragging.
			fingerX = event.getX();
			fingerY = event.getY();
		}
		invalidate();
		if (password != null && completeListener != null) {
			completeListener.onResult(password);
		}
		return true;
	}

	private String toPassword() {
		StringBuilder password = new StringBuilder();
		for (Integer index : selected) {
			password.append(index);
		}
		return password.toString();
	}

	private void resetPoints() {
		selected.clear();
		for (int i = 0; i < 9; i++) {
			pointState[i] = STATE_NORMAL;
		}
	}

	private void cancelClear() {
		if (clearTask != null) {
			// Only the task is cancelled; the timer stays alive for the next one.
			clearTask.cancel();
			clearTask = null;
		}
	}

	/** Wipes the drawn pattern; may run off the UI thread (RepaintTask). */
	public synchronized void reset() {
		dragging = false;
		resetPoints();
	}

	/**
	 * After a refused pattern: shows the drawn points in the wrong (red) state, then wipes them a
	 * moment later so the next try starts empty.
	 */
	public void clearPassword() {
		synchronized (this) {
			// Only joined points turn red, so call this before the next touch, because ACTION_DOWN
			// clears selected.
			for (Integer index : selected) {
				pointState[index] = STATE_ERROR;
			}
			cancelClear();
			if (clearTimer == null) {
				// A daemon timer, so it does not keep the process alive; it is made once and
				// reused.
				clearTimer = new Timer(true);
			}
			clearTask = new RepaintTask(this);
			clearTimer.schedule(clearTask, CLEAR_DELAY);
		}
		invalidate();
	}

	/** Wipes the drawn pattern at once. */
	public void dismiss() {
		synchronized (this) {
			cancelClear();
			// reset is synchronized too; the lock is reentrant, so calling it while holding the
			// lock is allowed.
			reset();
		}
		invalidate();
	}

	private SharedPreferences prefs() {
		return getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	private String storedPassword() {
		return prefs().getString(SIGN_PASSWORD, "");
	}

	public boolean isPasswordEmpty() {
		return storedPassword().length() == 0;
	}

	/** True only when a pattern is stored and the given one is the same. */
	public boolean checkPassword(String password) {
		String stored = storedPassword();
		// With nothing stored even "" fails, so an empty pattern can never match.
		return stored.length() > 0 && stored.equals(password);
	}

	/** Replaces the stored pattern; "" removes it. */
	public void resetPassword(String password) {
		// commit writes at once and returns when done; null is stored as "".
		prefs().edit().putString(SIGN_PASSWORD, password == null ? "" : password).commit();
	}

	public void saveSignPassword(String password) {
		resetPassword(password);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Cancelling the timer ends its thread; clearPassword makes a new one if the view is
		// attached again.
		if (clearTimer != null) {
			clearTimer.cancel();
			clearTimer = null;
			clearTask = null;
		}
	}

	private int colorOf(int state) {
		if (state == STATE_ERROR) {
			return Color.rgb(0xE5, 0x39, 0x35);
		}
		if (state == STATE_CHECKED) {
			return Color.rgb(0x1E, 0x88, 0xE5);
		}
		return Color.rgb(0xB0, 0xB0, 0xB0);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// No size yet: until onSizeChanged runs, every point sits at 0 and radius is 0.
		if (radius <= 0) {
			return;
		}
		// lines between the joined points, then on to the finger while dragging
		paint.setStyle(Paint.Style.STROKE);
		// The line width is a fifth of the radius, so it scales with the view: 10 px at a radius
		// of 50.
		paint.setStrokeWidth(radius / 5);
		for (int i = 1; i < selected.size(); i++) {
			int from = selected.get(i - 1);
			int to = selected.get(i);
			// Each segment takes the colour of the point it ends at, so a refused pattern draws
			// all its lines red.
			paint.setColor(colorOf(pointState[to]));
			canvas.drawLine(pointX[from], pointY[from], pointX[to], pointY[to], paint);
		}
		if (dragging && !selected.isEmpty()) {
			int last = selected.get(selected.size() - 1);
			paint.setColor(colorOf(STATE_CHECKED));
			canvas.drawLine(pointX[last], pointY[last], fingerX, fingerY, paint);
		}
		// each point: a ring, filled in the centre once joined
		for (int i = 0; i < 9; i++) {
			paint.setColor(colorOf(pointState[i]));
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(radius / 8);
			canvas.drawCircle(pointX[i], pointY[i], radius, paint);
			if (pointState[i] != STATE_NORMAL) {
				paint.setStyle(Paint.Style.FILL);
				canvas.drawCircle(pointX[i], pointY[i], radius / 3, paint);
			}
		}
	}
}
