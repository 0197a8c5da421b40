/*
 * Footer load-more callback for ClosedProjectListFragment: once loadNextPage has advanced the
 * page, it fetches that page without a progress dialog.
 */
package com.ralvitix.app.fragment;

class ClosedProjectFooterRefreshListener implements org.zalrefen.request.ResultListener {

	final ClosedProjectListFragment fragment;

	ClosedProjectFooterRefreshListener(ClosedProjectListFragment listFragment) {
		fragment = listFragment;
	}

	@Override
	public void onResult(org.zalrefen.request.RequestHandle source) {
		if (fragment.loadNextPage()) {
			fragment.loadProjects(false);
		}
	}
}
