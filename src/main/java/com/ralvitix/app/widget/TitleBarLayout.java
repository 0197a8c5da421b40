/*
 * Title bar container that is a plain LinearLayout with an accessor interface. In this class every
 * getter returns null, and every other setter, including both deprecated setTitle methods, does
 * nothing, so callers must handle null children. setOnChildsClickListener asks each getter in turn
 * and attaches the listener only to the children it gets back, so a subclass that overrides the
 * getters gets the listener on its own views.
 */
package com.ralvitix.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {
    public TitleBarLayout(Context context) {
        super(context);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * NewApi is suppressed because the three-argument LinearLayout constructor exists only from
     * API 11.
     */
    @SuppressLint("NewApi")
    public TitleBarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Deprecated
    public void setTitle(String title) {}

    @Deprecated
    public void setTitle(int fromResId) {}

    public ImageView getLeftIcon() {
        return null;
    }

    public TextView getLeftText() {
        return null;
    }

    public ImageView getRightIcon() {
        return null;
    }

    public TextView getRightText() {
        return null;
    }

    public TextView getMiddleText() {
        return null;
    }

    public ImageView getMiddleIcon() {
        return null;
    }

    public void setRightText(String text) {}

    public void setRightText(int fromResId) {}

    public void setRightIcon(Drawable drawable) {}

    public void setRightIcon(int fromResId) {}

    public void setLeftText(String text) {}

    public void setLeftText(int fromResId) {}

    public void setLeftIcon(Drawable drawable) {}

    public void setLeftIcon(int fromResId) {}

    public void setMiddleText(String text) {}

    public void setMiddleText(int fromResId) {}

    /**
     * getMiddleIcon is not consulted here, so a middle icon never receives this listener.
     */
    public void setOnChildsClickListener(View.OnClickListener l) {
        if (getLeftIcon() != null) getLeftIcon().setOnClickListener(l);
        if (getMiddleText() != null) getMiddleText().setOnClickListener(l);
        if (getLeftText() != null) getLeftText().setOnClickListener(l);
        if (getRightText() != null) getRightText().setOnClickListener(l);
        if (getRightIcon() != null) getRightIcon().setOnClickListener(l);
    }
}
