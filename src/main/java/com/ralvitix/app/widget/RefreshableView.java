package com.ralvitix.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pull-to-refresh container: its content (the children from the layout) sits under a header that
 * is hidden above it. Dragging down while the content is scrolled to the top reveals the header;
 * letting go once it is fully shown calls the RefreshListener and holds the header open until
 * finishRefresh.
 */
public class RefreshableView extends LinearLayout {
	/**
	 * States in the order a pull goes through them. Only REFRESHING blocks touches, and only
	 * finishRefresh leaves it.
	 */
	private static final int NORMAL = 0;
	private static final int PULL_REFRESH = 1;
	private static final int RELEASE_REFRESH = 2;
	private static final int REFRESHING = 3;

	private TextView headerView;
	private int headerHeight;
	private int state = NORMAL;
	private float startY;
	private boolean pulling;
	private int touchSlop;
	private RefreshListener refreshListener;

	public RefreshableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// Header height is 60 dp in pixels, e.g. 90 px at density 1.5.
		headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		headerView.setTextColor(Color.rgb(0x66, 0x66, 0x66));
		headerView.setTextSize(15);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
		// A negative top margin equal to the header's height keeps it just above the content.
		// setHeaderTop moves it by changing this margin.
		params.topMargin = -headerHeight;
		// Index 0 makes the header the first child, so the layout's own children start at index 1.
		addView(headerView, 0, params);
		showState(NORMAL);
	}

	public void setRefreshListener(RefreshListener listener) {
		this.refreshListener = listener;
	}

	/** Closes the header after a refresh. */
	public void finishRefresh() {
		showState(NORMAL);
		setHeaderTop(-headerHeight);
	}

	/**
	 * The header text always follows the state. RELEASE_REFRESH and REFRESHING have their own
	 * text, and every other state shows the pull text.
	 */
	private void showState(int newState) {
		state = newState;
		if (state == RELEASE_REFRESH) {
			headerView.setText("松开刷新");
		} else if (state == REFRESHING) {
			headerView.setText("正在刷新...");
		} else {
			headerView.setText("下拉刷新");
		}
	}

	private void setHeaderTop(int top) {
		LayoutParams params = (LayoutParams) headerView.getLayoutParams();
		params.topMargin = top;
		headerView.setLayoutParams(params);
	}

	/** The content can still scroll up when its first child says so. */
	private boolean contentAtTop() {
		// Index 1 is skipped past the header. With no content the view counts as at the top, so a
		// pull is always allowed.
		View content = getChildCount() > 1 ? getChildAt(1) : null;
		return content == null || !content.canScrollVertically(-1);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// While refreshing, touches go straight to the content and the header stays put.
		if (state == REFRESHING) {
			return false;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startY = event.getY();
				pulling = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// Only a downward move past the touch slop while the content is at its top takes
				// over the gesture. After that, the rest of it comes to onTouchEvent.
				if (event.getY() - startY > touchSlop && contentAtTop()) {
					pulling = true;
				}
				break;
			default:
				break;
		}
		return pulling;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (state == REFRESHING) {
			return false;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startY = event.getY();
				return true;
			case MotionEvent.ACTION_MOVE:
				float distance = event.getY() - startY;
				// Moving up, or moving while the content can still scroll, is consumed but leaves
				// the header where it is.
				if (distance <= 0 || !contentAtTop()) {
					return true;
				}
				pulling = true;
				// half the finger's travel, so the header follows a little behind
				int top = (int) (distance / 2) - headerHeight;
				setHeaderTop(Math.min(top, headerHeight / 2));
				showState(top >= 0 ? RELEASE_REFRESH : PULL_REFRESH);
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				pulling = false;
				// A cancelled gesture never starts a refresh, even when the header was fully
				// shown.
				if (state == RELEASE_REFRESH && event.getAction() == MotionEvent.ACTION_UP) {
					showState(REFRESHING);
					// The header stays fully open until finishRefresh closes it.
					setHeaderTop(0);
					if (refreshListener != null) {
						refreshListener.onRefresh(this);
					}
				} else {
					finishRefresh();
				}
				return true;
			default:
				return true;
		}
	}
}
