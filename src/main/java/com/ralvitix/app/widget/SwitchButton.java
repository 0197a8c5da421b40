/*
 * Draws an on/off switch on CompoundButton, where isChecked alone picks the track colour and which
 * end the thumb sits at. A click reaches toggle, which posts the inverse state rather than
 * applying it at once, and setChecked redraws.
 */
package com.ralvitix.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * On/off switch: a rounded track with a round thumb, on the right and coloured when checked.
 * A tap toggles it; the new state is set from the view's queue (SetCheckedRunnable), and the
 * OnCheckedChangeListener hears every change.
 */
public class SwitchButton extends CompoundButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // The drawing depends only on isChecked, so each change needs a redraw.
        invalidate();
    }

    @Override
    public void toggle() {
        // Posting means the state changes on a later main-loop pass, not inside the click
        // handling.
        post(new SetCheckedRunnable(this, !isChecked()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Prefers 52 by 30 dp; resolveSize keeps an exact size the parent gives or caps the size
        // at an AT_MOST limit.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // For a view 30 px high: inset 3, track 24 high, round 12, thumb radius 9, centred 12 px
        // in from the track's end.
        float inset = h / 10f;
        track.set(inset, inset, w - inset, h - inset);
        float round = track.height() / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isChecked() ? Color.rgb(0x4C, 0xAF, 0x50) : Color.rgb(0xCC, 0xCC, 0xCC));
        canvas.drawRoundRect(track, round, round, paint);
        float thumbRadius = round - inset;
        float cx = isChecked() ? track.right - round : track.left + round;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, h / 2f, thumbRadius, paint);
    }
}
