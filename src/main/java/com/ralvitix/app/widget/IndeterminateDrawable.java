/*
 * Paints a white 270-degree arc inside its bounds and animates it by posting itself as a Runnable.
 * start posts the first frame, and each run turns the arc and posts the next frame while running
 * is set. stop clears the flag and removes a pending post.
 */
package com.ralvitix.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * The wait dialog's spinner: a three-quarter ring that turns once a second while the progress bar
 * runs it.
 */
class IndeterminateDrawable extends Drawable implements Animatable, Runnable {

	private static final long FRAME_MS = 16;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private final float strokeWidth;
	private float angle;
	private boolean running;

	IndeterminateDrawable(Context context) {
		// 3 dp in pixels, e.g. 4.5 px at density 1.5.
		strokeWidth = 3 * context.getResources().getDisplayMetrics().density;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(0xFFFFFFFF);
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		// The stroke is centred on the oval, so insetting by half its width keeps it inside the
		// bounds.
		float inset = strokeWidth / 2;
		oval.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
		canvas.drawArc(oval, angle, 270, false, paint);
	}

	@Override
	public void start() {
		// Without this guard, a second start would post a second chain of frames and double the
		// speed.
		if (!running) {
			running = true;
			scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
		}
	}

	@Override
	public void stop() {
		running = false;
		unscheduleSelf(this);
	}

	@Override
	public boolean isRunning() {
		return running;
	}

	/** One frame: turn by 360 degrees per second and ask for the next frame. */
	@Override
	public void run() {
		// Each frame adds 360 * 16 / 1000 = 5.76 degrees, and % 360 keeps angle below 360.
		angle = (angle + 360f * FRAME_MS / 1000) % 360;
		invalidateSelf();
		if (running) {
			scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
		}
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
