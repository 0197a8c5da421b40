package com.ralvitix.app.fragment;

class OpenProjectFooterRefreshListener implements org.a.a.a.c.g {

	final OpenProjectListFragment home;
	
	OpenProjectFooterRefreshListener(OpenProjectListFragment homeFragment) {
		home = homeFragment;
	}
	
	@Override
	public void a(org.a.a.a.c.f refreshView) {
		// page is advanced inside loadNextPage before the load starts.
		if (home.loadNextPage()) {
			home.loadProjects(false);
		}
	}
}
