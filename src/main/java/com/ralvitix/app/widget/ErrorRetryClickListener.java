package com.ralvitix.app.widget;

import android.view.View;

import com.ralvitix.app.R;

/**
 * Retry is allowed only in footer states 101 and 104 and only if a refresh listener is set.
 */
class ErrorRetryClickListener implements View.OnClickListener {
	final LazyloadListView listView;

	ErrorRetryClickListener(LazyloadListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		if ((listView.footerState == 101 || listView.footerState == 104)
				&& listView.footerRefreshListener != null) {
			listView.footerProgress.setVisibility(View.VISIBLE);
			listView.footerText.setText(R.string.loading);
			listView.triggerFooterRefresh();
		}
	}
}
