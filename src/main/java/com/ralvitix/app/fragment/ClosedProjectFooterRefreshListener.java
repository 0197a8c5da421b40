package com.ralvitix.app.fragment;

class ClosedProjectFooterRefreshListener implements org.zalrefen.request.ResultListener {

	final ClosedProjectListFragment home;

	ClosedProjectFooterRefreshListener(ClosedProjectListFragment homeFragment) {
		home = homeFragment;
	}

	@Override
	public void onResult(org.zalrefen.request.RequestHandle refreshView) {
		// Loads only when loadNextPage has moved to a new page.
		if (home.loadNextPage()) {
			home.loadProjects(false);
		}
	}
}
