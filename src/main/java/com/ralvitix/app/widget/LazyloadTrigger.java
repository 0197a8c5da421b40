/*
 * Adapts LoadCallback to the list: onLoad calls the header refresh listener's onProgress with the
 * list.
 */
package com.ralvitix.app.widget;

class LazyloadTrigger implements LoadCallback {
	final LazyloadListView listView;

	LazyloadTrigger(LazyloadListView listView) {
		this.listView = listView;
	}

	@Override
	public void onLoad() {
		listView.headerRefreshListener.onProgress(listView);
	}
}
