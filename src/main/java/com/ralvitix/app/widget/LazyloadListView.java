/*
 * Wraps a PullToRefreshListView with a loading bar, empty and error views and a load-more footer,
 * and drives paging through footerState. The state starts at STATE_LOADING, and the first
 * showFooter turns it into STATE_HAS_MORE. A scroll that reaches the last row in STATE_HAS_MORE
 * sets STATE_LOADING_MORE and calls the footer listener. The caller then reports through
 * loadComplete, which returns the state to STATE_HAS_MORE, or showNoMore, which sets
 * STATE_NO_MORE. resetToLoading starts the cycle again, and finishRefresh closes the inner list's
 * pull-down refresh.
 */
package com.ralvitix.app.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvitix.app.R;
import org.zalrefen.adapter.ItemListAdapter;
import org.zalrefen.request.ProgressListener;
import org.zalrefen.request.RequestHandle;
import org.zalrefen.request.ResultListener;

public class LazyloadListView extends RelativeLayout implements
		AbsListView.OnScrollListener, RequestHandle {
	private static final int STATE_LOADING = 100;
	static final int STATE_HAS_MORE = 101;
	private static final int STATE_LOADING_MORE = 102;
	static final int STATE_NO_MORE = 103;
	static final int STATE_ERROR = 104;
	private PullToRefreshListView listView;
	ProgressBar loadingBar;
	private boolean hasDivider;
	private View divider;
	private FrameLayout errorContainer;
	private FrameLayout emptyContainer;
	private TextView emptyText;
	TextView errorText;
	private int noDataPrompt = R.string.no_data;
	private ItemListAdapter<?> listAdapter;
	ProgressBar footerProgress;
	TextView footerText;
	ResultListener footerRefreshListener;
	ProgressListener headerRefreshListener;
	int footerState;
	private LinearLayout footerView;
	private int loadFailPrompt = R.string.load_fail;
	private int preLoadingPrompt;
	/**
	 * This listener is built during field initialisation, before initView runs, so initView can
	 * attach it to errorText.
	 */
	private OnClickListener footerClickListener = new ReloadClickListener(this);

	public LazyloadListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	public LazyloadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		// Inflating with this as root attaches the layout's children directly, so the findViewById
		// calls below search this view's own tree.
		LayoutInflater.from(context).inflate(R.layout.refresh_list_view, this);
		listView = (PullToRefreshListView) findViewById(android.R.id.list);
		listView.setFooterDividersEnabled(false);
		emptyContainer = (FrameLayout) findViewById(R.id.empty_container);
		emptyContainer.setVisibility(View.GONE);
		loadingBar = (ProgressBar) findViewById(R.id.loading_bar);
		errorContainer = (FrameLayout) findViewById(R.id.error);
		emptyText = (TextView) findViewById(R.id.empty_text);
		emptyText.setText(noDataPrompt);
		errorText = (TextView) emptyContainer.findViewById(R.id.load_error);
		errorText.setOnClickListener(footerClickListener);
		// With no prompt set yet, preLoadingPrompt is 0 and this does nothing. It matters again
		// when setPreLoadingPrompt or resetToLoading call it.
		showPreLoadingPrompt();

		this.footerState = STATE_LOADING;
		listView.setOnScrollListener(this);
		this.createFooter();
	}

	/**
	 * A divider counts as visible when it is non-null and either not a ColorDrawable or a
	 * ColorDrawable with non-zero alpha. A fully transparent ColorDrawable gives false.
	 */
	private boolean hasVisibleDivider(Drawable divider) {
		return divider != null
				&& (!(divider instanceof ColorDrawable) || ((ColorDrawable) divider)
						.getAlpha() != 0);
	}

	private void showPreLoadingPrompt() {
		if (preLoadingPrompt != 0) {
			errorText.setText(preLoadingPrompt);
			errorText.setVisibility(View.VISIBLE);
			loadingBar.setVisibility(View.GONE);
		}
	}

	private View createFooter() {
		footerView = (LinearLayout) LayoutInflater.from(getContext()).inflate(
				R.layout.page_loading, null);
		// Once a footer exists, the adapter returned by listView.getAdapter() also counts header
		// and footer views, so the last-row checks use that count rather than listAdapter's.
		listView.addFooterView(footerView, null, false);
		footerView.invalidate();
		footerView.setVisibility(View.GONE);
		footerProgress = (ProgressBar) findViewById(R.id.footer_progress_bar);
		footerText = (TextView) findViewById(R.id.footer_text);
		footerText.setText("加载更多");
		divider = footerView.findViewById(R.id.divider);
		Drawable listDivider = listView.getDivider();
		int dividerHeight = listView.getDividerHeight();
		this.divider = footerView.findViewById(R.id.divider);
		// When the list's divider is visible, the footer's divider view takes its drawable and
		// height, and otherwise it is hidden. hasDivider also makes canLoadMore return false.
		this.hasDivider = hasVisibleDivider(listDivider);
		if (this.hasDivider) {
			this.divider.setVisibility(View.VISIBLE);
			this.divider.setBackgroundDrawable(listDivider);
			this.divider.getLayoutParams().height = dividerHeight;
		} else {
			this.divider.setVisibility(View.GONE);
		}
		footerView.setOnClickListener(new ErrorRetryClickListener(this));
		return footerView;
	}

	/**
	 * Returns true only when hasDivider is false and either the data adapter is empty or every
	 * wrapped position from first to last is on screen. For example, a wrapped count of 4 with
	 * first visible 0 and last visible 3 gives true. listAdapter must already be set, and each
	 * caller hides the footer on true.
	 */
	private boolean canLoadMore() {
		return !hasDivider
				&& (this.listAdapter.getCount() == 0
						|| (listView.getFirstVisiblePosition() == 0 && listView
								.getLastVisiblePosition() >= listView
								.getAdapter().getCount() - 1));
	}

	private void showFooter() {
		footerView.setVisibility(View.VISIBLE);
		footerText.setVisibility(View.VISIBLE);
		// The first showing turns STATE_LOADING into STATE_HAS_MORE, which is what lets onScroll
		// start paging.
		if (footerState == STATE_LOADING) {
			footerState = STATE_HAS_MORE;
		}
		if (footerState == STATE_NO_MORE) {
			footerText.setText(R.string.no_more);
			footerProgress.setVisibility(View.GONE);
		} else if (footerState == STATE_ERROR) {
			footerProgress.setVisibility(View.VISIBLE);
			footerText.setText(R.string.load_fail);
		} else {
			footerProgress.setVisibility(View.VISIBLE);
			footerText.setText(R.string.loading);
		}
		footerView.invalidate();
	}

	public void loadComplete() {
		// STATE_LOADING is left for the showFooter call below to turn into STATE_HAS_MORE, and
		// STATE_NO_MORE is kept.
		if (footerState == STATE_LOADING_MORE) {
			footerState = STATE_HAS_MORE;
		}
		loadingBar.setVisibility(View.GONE);
		// An empty adapter shows the empty container with the load-fail prompt, and any rows hide
		// it and show the list.
		if (listAdapter.getCount() == 0) {
			emptyContainer.setVisibility(View.VISIBLE);
			loadingBar.setVisibility(View.GONE);
			errorContainer.setVisibility(View.VISIBLE);
			emptyText.setText(this.loadFailPrompt);
		} else if (listAdapter.getCount() > 0) {
			emptyContainer.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
		// This hide is undone by showFooter just below, so only the canLoadMore test afterwards
		// decides whether the footer stays hidden.
		if (listView.getFirstVisiblePosition() == 0
				&& listView.getLastVisiblePosition() >= listView.getAdapter()
						.getCount() - 1) {
			this.footerView.setVisibility(View.GONE);
		}
		this.showFooter();
		if (canLoadMore()) {
			footerView.setVisibility(View.GONE);
		}
	}

	/**
	 * Unlike loadComplete, this shows the no-data prompt for an empty adapter rather than the
	 * load-fail prompt.
	 */
	public void showNoMore() {
		this.footerState = STATE_NO_MORE;
		footerProgress.setVisibility(View.GONE);
		loadingBar.setVisibility(View.GONE);
		footerText.setText(R.string.no_more);
		this.showFooter();
		if (canLoadMore()) {
			footerView.setVisibility(View.GONE);
		}
		if (listAdapter.getCount() == 0) {
			emptyText.setText(noDataPrompt);
			errorContainer.setVisibility(View.VISIBLE);
			emptyContainer.setVisibility(View.VISIBLE);
			loadingBar.setVisibility(View.GONE);

		} else if (listAdapter.getCount() > 0) {
			emptyContainer.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Hides the whole footer and error view and shows the loading bar. showPreLoadingPrompt may
	 * then swap the bar for the prompt text.
	 */
	public void resetToLoading() {
		this.footerState = STATE_LOADING;
		loadingBar.setVisibility(View.VISIBLE);
		errorContainer.setVisibility(View.GONE);
		footerText.setVisibility(View.GONE);
		footerProgress.setVisibility(View.GONE);
		footerView.setVisibility(View.GONE);
		showPreLoadingPrompt();
	}

	public void finishRefresh() {
		listView.onRefreshComplete();
	}

	public ItemListAdapter<?> getListAdapter() {
		return listAdapter;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// While the state is still STATE_LOADING after an adapter is set, each layout decides the
		// footer. It is hidden if canLoadMore is true, and otherwise shown, which moves the state
		// to STATE_HAS_MORE.
		if (listAdapter != null && footerState == STATE_LOADING) {
			if (canLoadMore()) {
				footerView.setVisibility(View.GONE);
			} else {
				showFooter();
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (this.listView.getChildAt(0) != null
				&& this.listView.getChildAt(0).getTop() < 0
				&& this.footerView.getVisibility() != View.VISIBLE) {
			this.showFooter();
		}
		if (this.listAdapter != null) {
			this.listAdapter.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
			// Paging starts only in STATE_HAS_MORE. triggerFooterRefresh switches to
			// STATE_LOADING_MORE at once, so further scroll events at the bottom do not call the
			// listener again until loadComplete.
			if (footerState == STATE_HAS_MORE
					&& listView.getLastVisiblePosition() >= listView
							.getAdapter().getCount() - 1
					&& listAdapter.getCount() > 0) {
				triggerFooterRefresh();
			}
		}
	}

	/**
	 * Without a footer listener, the state still moves to STATE_LOADING_MORE and stays there until
	 * another method resets it.
	 */
	final void triggerFooterRefresh() {
		footerState = STATE_LOADING_MORE;
		if (footerRefreshListener != null) {
			footerRefreshListener.onResult(LazyloadListView.this);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * This must be called before loadComplete or showNoMore, which read listAdapter unchecked.
	 * onLayout and onScroll skip their adapter work while it is null.
	 */
	public void setAdapter(ItemListAdapter<?> adapter) {
		this.listAdapter = adapter;
		listView.setAdapter(this.listAdapter);
	}

	public void setDividerHeight(int height) {
		listView.setDividerHeight(height);
		// If this listview has footer divider and the divider's
		// height has changed, we need layout this divider.
		if (hasDivider && divider != null && divider.getLayoutParams() != null) {
			// Sets the hight of drawable in the layoutParams.
			divider.getLayoutParams().height = height;
		}
	}

	public void setDivider(Drawable divider) {
		listView.setDivider(divider);
		// Recomputing hasDivider also changes canLoadMore. A drawable with intrinsic height 0 or
		// less keeps the divider view's previous height.
		this.hasDivider = hasVisibleDivider(divider);
		if (this.hasDivider) {
			this.divider.setVisibility(View.VISIBLE);
			int height = divider.getIntrinsicHeight();
			this.divider.setBackgroundDrawable(divider);
			// If this listview has footer divider and the the devider's
			// height has changed, we need layout this divider.
			if (height > 0 && this.divider != null
					&& this.divider.getLayoutParams() != null) {
				// Sets the hight of drawable in the layoutParams.
				this.divider.getLayoutParams().height = height;
			}
		} else {
			this.divider.setVisibility(View.GONE);
		}
	}

	public void setHeaderRefreshEnable(boolean enable) {
		this.listView.setRefreshable(enable);
	}

	public void setLoadFailPrompt(int prompt) {
		loadFailPrompt = prompt;
	}

	public void setNoDataPrompt(int noDataPrompt) {
		this.noDataPrompt = noDataPrompt;
		emptyText.setText(this.noDataPrompt);
	}

	public void setOnFooterRefreshListener(ResultListener listener) {
		this.footerRefreshListener = listener;
	}

	public void setOnHeaderRefreshListener(ProgressListener listener) {
		this.headerRefreshListener = listener;
		listView.setOnRefreshListener(new LazyloadTrigger(this));
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener itemListener) {
		listView.setOnItemClickListener(itemListener);
	}

	public void setPreLoadingPrompt(int preLoadingPrompt) {
		this.preLoadingPrompt = preLoadingPrompt;
		showPreLoadingPrompt();
	}

	/** Closes the pull-down header, like finishRefresh. */
	public void onRefreshComplete() {
		finishRefresh();
	}

	/** Closes the pull-down header, like finishRefresh. */
	public void stopRefreshing() {
		finishRefresh();
	}

	/** A page has arrived (or failed) and more may follow: as loadComplete. */
	public void enableLoadMore() {
		loadComplete();
	}

	/** No further page: as showNoMore. */
	public void disableLoadMore() {
		showNoMore();
	}
}
