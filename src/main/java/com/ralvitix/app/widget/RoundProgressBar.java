/*
 * Draws round progress from the shorter side, so the ring stays round in a non-square view.
 * setProgress clamps the value and asks for a redraw, and onDraw paints the ring, the arc and the
 * percentage from it.
 */
package com.ralvitix.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress: a grey ring, an arc from the top clockwise for the progress, and the percentage
 * in the middle.
 */
public class RoundProgressBar extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private final int max = 100;
	private int progress;
	private final int roundColor = Color.rgb(0xE0, 0xE0, 0xE0);
	private final int roundProgressColor = Color.rgb(0xE9, 0x3A, 0x29);
	private final int textColor = Color.rgb(0x52, 0x4E, 0x4D);

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Values outside 0..max are held at the nearer end. */
	public synchronized void setProgress(int progress) {
		if (progress < 0) {
			progress = 0;
		}
		if (progress > max) {
			progress = max;
		}
		this.progress = progress;
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float side = Math.min(getWidth(), getHeight());
		// A view with no width or height draws nothing.
		if (side <= 0) {
			return;
		}
		float ringWidth = side / 12;
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// The stroke is centred on r: for side 120 the ring is 10 wide and r is 50, so it spans 45
		// to 55 within the 60 available.
		float r = side / 2 - ringWidth;

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(ringWidth);
		paint.setColor(roundColor);
		canvas.drawCircle(cx, cy, r, paint);

		oval.set(cx - r, cy - r, cx + r, cy + r);
		paint.setColor(roundProgressColor);
		// Starting at -90 degrees means the top; progress 25 sweeps 90 degrees.
		canvas.drawArc(oval, -90, 360f * progress / max, false, paint);

		String text = (100 * progress / max) + "%";
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(textColor);
		paint.setTextSize(side / 4);
		paint.setTextAlign(Paint.Align.CENTER);
		// ascent is negative, so subtracting half of descent plus ascent centres the text
		// vertically on cy.
		canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
	}
}
