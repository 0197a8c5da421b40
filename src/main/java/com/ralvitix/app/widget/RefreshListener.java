/*
 * Callback given the RefreshableView that asked for a refresh.
 */
package com.ralvitix.app.widget;

public interface RefreshListener {
	void onRefresh(final RefreshableView refreshableView);
}
