/*
 * A WebView that shows a 5-pixel-high horizontal progress bar as its own child view and keeps that
 * bar at the top edge of the visible area. The constructor builds and styles the bar, installs a
 * ProgressChromeClient that is given this view, and turns on zoom with built-in controls.
 * onScrollChanged then moves the bar to each new scroll offset.
 */
package com.ralvitix.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.ralvitix.app.R;

public class MyWebView extends WebView {

    ProgressBar progressBar;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);

        // The bar is full width, 5 px tall and starts at (0, 0). onScrollChanged casts the bar's
        // params back to AbsoluteLayout.LayoutParams, so this type must stay the same.
        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.FILL_PARENT, 5, 0, 0);
        progressBar.setLayoutParams(params);
        Drawable drawable = context.getResources().getDrawable(R.drawable.progress_horizontal);
        progressBar.setProgressDrawable(drawable);
        addView(progressBar);
        setWebChromeClient(new ProgressChromeClient(this));
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // keep the progress bar pinned to the visible top edge while scrolling
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar
                .getLayoutParams();
        // l and t are the new scroll offsets in content coordinates, so placing the bar there
        // lines it up with the visible top-left corner.
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
