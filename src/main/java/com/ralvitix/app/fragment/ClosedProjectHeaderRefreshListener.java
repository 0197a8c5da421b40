package com.ralvitix.app.fragment;

class ClosedProjectHeaderRefreshListener implements org.a.a.a.c.h {

	final ClosedProjectListFragment home;
	
	ClosedProjectHeaderRefreshListener(ClosedProjectListFragment homeFragment) {
		home = homeFragment;
	}

	@Override
	public void a(org.a.a.a.c.f refreshView) {
		// Skips the refresh while loading, to avoid duplicate requests.
		if (!home.loading) {
			home.page = 1;
			home.loadProjects(false);
			home.listView.resetToLoading();
		}
	}

}
