package com.ralvitix.app.fragment;

class ClosedProjectHeaderRefreshListener implements org.zalrefen.request.ProgressListener {

	final ClosedProjectListFragment home;
	
	ClosedProjectHeaderRefreshListener(ClosedProjectListFragment homeFragment) {
		home = homeFragment;
	}

	@Override
	public void onProgress(org.zalrefen.request.RequestHandle refreshView) {
		// Skips the refresh while loading, to avoid duplicate requests.
		if (!home.loading) {
			home.page = 1;
			home.loadProjects(false);
			home.listView.resetToLoading();
		}
	}

}
