/*
 * Footer retry handler for LazyloadListView; it also does nothing unless a footer refresh listener
 * is set.
 */
package com.ralvitix.app.widget;

import android.view.View;

/**
 * Retries loading the footer unless the footer state is NO_MORE.
 */
class ReloadClickListener implements View.OnClickListener {
	final LazyloadListView listView;

	ReloadClickListener(LazyloadListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		if (listView.footerState != LazyloadListView.STATE_NO_MORE
				&& listView.footerRefreshListener != null) {
			// Shows the spinner and hides the error before triggering, so feedback appears at
			// once.
			listView.loadingBar.setVisibility(View.VISIBLE);
			listView.errorText.setVisibility(View.GONE);
			listView.triggerFooterRefresh();
		}
	}
}
