package com.ralvitix.app.fragment;

class OpenProjectHeaderRefreshListener implements org.a.a.a.c.h {

	final OpenProjectListFragment home;
	
	OpenProjectHeaderRefreshListener(OpenProjectListFragment homeFragment) {
		home = homeFragment;
	}

	@Override
	public void a(org.a.a.a.c.f refreshView) {
		// Ignored while a load is running, so requests never overlap.
		if (!home.loading) {
			home.page = 1;
			home.loadProjects(false);
			home.listView.resetToLoading();
		}
	}
	
}
