package com.ralvitix.app.fragment;

class OpenProjectFooterRefreshListener implements org.zalrefen.request.ResultListener {

	final OpenProjectListFragment home;
	
	OpenProjectFooterRefreshListener(OpenProjectListFragment homeFragment) {
		home = homeFragment;
	}
	
	@Override
	public void onResult(org.zalrefen.request.RequestHandle refreshView) {
		// page is advanced inside loadNextPage before the load starts.
		if (home.loadNextPage()) {
			home.loadProjects(false);
		}
	}
}
