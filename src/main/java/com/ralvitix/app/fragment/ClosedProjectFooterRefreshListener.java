package com.ralvitix.app.fragment;

class ClosedProjectFooterRefreshListener implements org.a.a.a.c.g {

	final ClosedProjectListFragment home;

	ClosedProjectFooterRefreshListener(ClosedProjectListFragment homeFragment) {
		home = homeFragment;
	}

	@Override
	public void a(org.a.a.a.c.f refreshView) {
		// Loads only when loadNextPage has moved to a new page.
		if (home.loadNextPage()) {
			home.loadProjects(false);
		}
	}
}
