package com.ralvitix.app.widget;

import android.view.View;

import com.ralvitix.app.R;

/**
 * Retry is allowed only in footer states HAS_MORE and ERROR and only if a refresh listener is set.
 */
class ErrorRetryClickListener implements View.OnClickListener {
	final LazyloadListView listView;

	ErrorRetryClickListener(LazyloadListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		if ((listView.footerState == LazyloadListView.STATE_HAS_MORE || listView.footerState == LazyloadListView.STATE_ERROR)
				&& listView.footerRefreshListener != null) {
			listView.footerProgress.setVisibility(View.VISIBLE);
			listView.footerText.setText(R.string.loading);
			listView.triggerFooterRefresh();
		}
	}
}
