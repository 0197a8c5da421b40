package com.ralvitix.app.fragment;

class OpenProjectHeaderRefreshListener implements org.zalrefen.request.ProgressListener {

	final OpenProjectListFragment home;
	
	OpenProjectHeaderRefreshListener(OpenProjectListFragment homeFragment) {
		home = homeFragment;
	}

	@Override
	public void onProgress(org.zalrefen.request.RequestHandle refreshView) {
		// Ignored while a load is running, so requests never overlap.
		if (!home.loading) {
			home.page = 1;
			home.loadProjects(false);
			home.listView.resetToLoading();
		}
	}
	
}
