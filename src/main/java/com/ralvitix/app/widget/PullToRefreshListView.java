/*
 * A ListView whose header row is hidden above the list by negative top padding and revealed by
 * dragging down while the list is at its top. onTouchEvent drives a small state machine: the
 * header follows the finger, and a release past the threshold switches to REFRESHING and calls the
 * LoadCallback's onLoad. The caller must then call onRefreshComplete to hide the header and return
 * to NORMAL. Pulling stays off until setOnRefreshListener or setRefreshable(true) is called. The
 * view registers itself as the list's scroll listener to track the first visible position, and
 * forwards each scroll callback to any listener the caller sets.
 */
package com.ralvitix.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvitix.app.R;

import java.util.Date;

public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * States run NORMAL, then PULL_REFRESH, then RELEASE_REFRESH while dragging, then REFRESHING
     * on release, and back to NORMAL.
     */
    private final static int NORMAL = 3;
    private final static int PULL_REFRESH = 1;
    private final static int REFRESHING = 2;
    private final static int RELEASE_REFRESH = 0;

    private ImageView arrowImageView;
    private LoadCallback refreshListener;
    private String logTag = "AbPullToRefreshListView";

    private BaseAdapter adapter = null;
    private LinearLayout footerView;
    public LinearLayout.LayoutParams fillParams = null;
    /**
     * Updated by onScroll. A pull can only start while this is 0, which means the header row is at
     * the top.
     */
    private int firstVisibleItem;
    /**
     * Measured once in initView. It is both the hidden offset (padding -headerHeight) and the pull
     * threshold, reached when a third of the drag distance is at least this value.
     */
    private int headerHeight;
    private int headerWidth;
    private LinearLayout headerView;
    private String lastUpdateTime = null;
    private TextView lastUpdateTextView;

    private ProgressBar progressBar;

    private boolean isPullRecorded;
    /**
     * Y of the touch where the current pull began. Every drag distance is measured from it.
     */
    private int startY;
    private int state;
    private OnScrollListener outerScrollListener;
    private RotateAnimation rotateDownAnimation;
    private RotateAnimation rotateUpAnimation;
    private TextView tipTextView;
    public LinearLayout.LayoutParams widthFillParams = null;
    public LinearLayout.LayoutParams heightFillParams = null;
    public LinearLayout.LayoutParams wrapParams = null;
    /**
     * Set when entering RELEASE_REFRESH, so that returning to PULL_REFRESH plays
     * rotateDownAnimation to undo the arrow's flip. It is cleared on ACTION_UP or ACTION_CANCEL.
     */
    private boolean needsRotateBack;
    /**
     * Starts false, so touches pass straight to the list until a listener is set or
     * setRefreshable(true) is called.
     */
    private boolean refreshable;


    public PullToRefreshListView(Context context) {
        super(context);
        initView(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setCacheColorHint(context.getResources().getColor(android.R.color.transparent));
        fillParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        widthFillParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        heightFillParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);
        wrapParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        headerView = new LinearLayout(context);
        headerView.setOrientation(LinearLayout.HORIZONTAL);
        headerView.setGravity(Gravity.CENTER);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing headerView as the root attaches the inflated children directly to it.
        inflater.inflate(R.layout.ab_pull_to_refresh_header, headerView);

        arrowImageView = headerView.findViewById(R.id.ab_pull_to_refresh_header_arrow);
        progressBar = headerView.findViewById(R.id.ab_pull_to_refresh_header_progressbar);
        tipTextView = headerView.findViewById(R.id.ab_pull_to_refresh_header_tip);
        lastUpdateTextView = headerView.findViewById(R.id.ab_pull_to_refresh_header_update);

        arrowImageView.setImageResource(R.drawable.arrow_down);
        arrowImageView.setMinimumWidth(50);
        arrowImageView.setMinimumHeight(50);
        // The header has not been laid out yet, so it is measured by hand here; without this,
        // getMeasuredHeight would report 0 and the header would not be hidden.
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();
        headerWidth = headerView.getMeasuredWidth();

        // hide the header above the list until the user pulls down
        headerView.setPadding(0, -1 * headerHeight, 0, 0);
        headerView.invalidate();

        // The header is not selectable and becomes list position 0, which the firstVisibleItem ==
        // 0 checks depend on.
        addHeaderView(headerView, null, false);

        footerView = new LinearLayout(context);
        footerView.setOrientation(LinearLayout.HORIZONTAL);
        footerView.setBackgroundColor(Color.rgb(225, 225, 225));
        footerView.setGravity(Gravity.CENTER);

        // This calls super directly because this class's setOnScrollListener only stores an outer
        // listener and would never register this view.
        super.setOnScrollListener(this);

        // Flips the arrow by rotating 0 to -180 degrees about its centre in 250 ms. fillAfter
        // keeps it flipped until rotateDownAnimation turns it back.
        rotateUpAnimation = new RotateAnimation(0.0F, -180.0F, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        rotateUpAnimation.setInterpolator(new LinearInterpolator());
        rotateUpAnimation.setDuration(250L);
        rotateUpAnimation.setFillAfter(true);
        rotateDownAnimation = new RotateAnimation(-180.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        rotateDownAnimation.setInterpolator(new LinearInterpolator());
        rotateDownAnimation.setDuration(200L);
        rotateDownAnimation.setFillAfter(true);

        state = NORMAL;
        refreshable = false;
    }

    /**
     * With a null param, the default is FILL_PARENT width and WRAP_CONTENT height. Measuring
     * against a parent spec of 0 leaves the width unconstrained, and the height is exact only when
     * the param is a positive size. Otherwise the height is unspecified, so the child reports its
     * natural height.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * Applies the visuals for the current state. Only REFRESHING and NORMAL set the header padding
     * here; onTouchEvent sets it during the two pull states.
     */
    private void refreshHeaderView() {

        switch (state) {
            case RELEASE_REFRESH:
                arrowImageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                tipTextView.setVisibility(View.VISIBLE);
                lastUpdateTextView.setVisibility(View.VISIBLE);

                arrowImageView.clearAnimation();
                arrowImageView.startAnimation(rotateUpAnimation);

                tipTextView.setText("松开刷新");
                break;
            case PULL_REFRESH:
                progressBar.setVisibility(View.GONE);
                tipTextView.setVisibility(View.VISIBLE);
                lastUpdateTextView.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.VISIBLE);

                tipTextView.setText("下拉刷新");
                if (needsRotateBack) {
                    needsRotateBack = false;
                    arrowImageView.clearAnimation();
                    arrowImageView.startAnimation(rotateDownAnimation);
                }
                break;
            case REFRESHING:
                // Zero padding shows the whole header for as long as the refresh runs.
                headerView.setPadding(0, 0, 0, 0);

                progressBar.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.INVISIBLE);

                tipTextView.setText("正在刷新");
                lastUpdateTextView.setVisibility(View.GONE);
                break;
            case NORMAL:
                headerView.setPadding(0, -1 * headerHeight, 0, 0);

                progressBar.setVisibility(View.GONE);
                arrowImageView.clearAnimation();
                arrowImageView.setImageResource(R.drawable.arrow_down);

                tipTextView.setText("下拉刷新");
                lastUpdateTextView.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void callRefreshListener() {
        if (refreshListener != null) {
            refreshListener.onLoad();
        }
    }

    /**
     * Resets to NORMAL whatever the current state is, records the time, and hides the header. The
     * adapter is notified only if it was passed to setAdapter(BaseAdapter).
     */
    public void onRefreshComplete() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        state = NORMAL;
        // The current time, formatted for the default locale, is shown as the last update.
        lastUpdateTime = new Date().toLocaleString();
        lastUpdateTextView.setText("最后更新：" + lastUpdateTime);
        refreshHeaderView();
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only the first visible position is kept; the rest goes straight to the outer listener.
        this.firstVisibleItem = firstVisibleItem;
        if (outerScrollListener != null) {
            outerScrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

        if (outerScrollListener != null) {
            outerScrollListener.onScrollStateChanged(absListView, scrollState);
        }

        // The branches below only log; they change no state.
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                Log.i(logTag, "SCROLL_STATE_IDLE");
                if (absListView.getFirstVisiblePosition() == 0) {
                    Log.i(logTag, "判断滚动到顶部");
                }
                break;
            case SCROLL_STATE_FLING:
                Log.i(logTag, "SCROLL_STATE_FLING");
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (refreshable) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The start point is recorded once per gesture and cleared on ACTION_UP or
                    // ACTION_CANCEL.
                    // ACTION_MOVE can also start it when a scroll reaches the top mid-gesture.
                    if (firstVisibleItem == 0) {
                        if (!isPullRecorded) {
                            isPullRecorded = true;
                            startY = (int) event.getY();
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    int currentY = (int) event.getY();

                    if (!isPullRecorded && firstVisibleItem == 0) {
                        isPullRecorded = true;
                        startY = currentY;
                    }
                    if (state != REFRESHING && isPullRecorded && state != 4) {
                        // the header follows the finger at a third of the drag distance
                        if (state == RELEASE_REFRESH) {
                            // Keeps the list pinned to the header while the drag continues.
                            setSelection(0);
                            // Example: with headerHeight 60, a 150 px drag gives 150/3 = 50 < 60,
                            // so the state falls back to PULL_REFRESH; a 180 px drag gives 60 and
                            // stays RELEASE_REFRESH.
                            if (((currentY - startY) / 3 < headerHeight) && (currentY - startY) > 0) {
                                state = PULL_REFRESH;
                                refreshHeaderView();
                            } else if ((currentY - startY) <= 0) {
                                state = NORMAL;
                                refreshHeaderView();
                            }
                        }

                        if (state == PULL_REFRESH) {
                            setSelection(0);
                            if (((currentY - startY) / 3) >= headerHeight) {
                                state = RELEASE_REFRESH;
                                needsRotateBack = true;
                                refreshHeaderView();
                            } else if ((currentY - startY) <= 0) {
                                state = NORMAL;
                                refreshHeaderView();
                            }
                        }

                        // The blocks run in order on the same event, so a state set above is seen
                        // here. For example, NORMAL becomes PULL_REFRESH and its padding is
                        // applied in this same move.
                        if (state == NORMAL) {
                            if ((currentY - startY) > 0) {
                                state = PULL_REFRESH;
                                refreshHeaderView();
                            }
                        }

                        if (state == PULL_REFRESH) {
                            // Example: headerHeight 60 and a 90 px drag give -60 + 30 = -30, so
                            // half the header shows.
                            headerView.setPadding(0, (-1 * headerHeight) + (currentY - startY) / 3, 0, 0);
                        }

                        if (state == RELEASE_REFRESH) {
                            // Past the threshold the padding turns positive and pushes the header
                            // down. For example, a 240 px drag with headerHeight 60 gives 80 - 60
                            // = 20.
                            headerView.setPadding(0, (currentY - startY) / 3 - headerHeight, 0, 0);
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Below the threshold the header snaps back to NORMAL. Past it, refresh starts
                    // and the listener is called once. A cancelled gesture (a parent took it) ends
                    // the same way.
                    if (state != REFRESHING && state != 4) {
                        if (state == NORMAL) {

                        }
                        if (state == PULL_REFRESH) {
                            state = NORMAL;
                            refreshHeaderView();
                        }
                        if (state == RELEASE_REFRESH) {
                            state = REFRESHING;
                            refreshHeaderView();
                            callRefreshListener();
                        }
                    }
                    // Clearing these lets the next gesture record a new start point.
                    this.isPullRecorded = false;
                    this.needsRotateBack = false;
                    break;
            }
        }
        // The event always goes to the list as well, so normal scrolling keeps working during a
        // pull.
        return super.onTouchEvent(event);
    }


    /**
     * This is an overload of ListView.setAdapter, not an override. Only calls with a
     * BaseAdapter-typed argument reach it and store the adapter for onRefreshComplete.
     */
    public void setAdapter(BaseAdapter adapter) {
        lastUpdateTime = new Date().toLocaleString();
        lastUpdateTextView.setText("最后更新：" + lastUpdateTime);
        this.adapter = adapter;

        super.setAdapter(adapter);
    }

    /**
     * Setting a listener also enables pulling.
     */
    public void setOnRefreshListener(LoadCallback onRefreshListener) {
        refreshListener = onRefreshListener;
        refreshable = true;
    }

    /**
     * This does not call super, so the list keeps this view as its scroll listener, and onScroll
     * and onScrollStateChanged forward events to the stored listener.
     */
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        outerScrollListener = onScrollListener;
    }

    /**
     * false turns off pull gestures but keeps the listener, so calling this with true turns them
     * back on.
     */
    public void setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
    }


}
