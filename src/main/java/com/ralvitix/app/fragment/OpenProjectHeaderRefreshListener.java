/*
 * Pull-to-refresh callback for OpenProjectListFragment. Unless a request is already in flight, it
 * restarts paging at page 1 and resets the footer.
 */
package com.ralvitix.app.fragment;

class OpenProjectHeaderRefreshListener implements org.zalrefen.request.ProgressListener {

	final OpenProjectListFragment fragment;
	
	OpenProjectHeaderRefreshListener(OpenProjectListFragment listFragment) {
		fragment = listFragment;
	}

	@Override
	public void onProgress(org.zalrefen.request.RequestHandle source) {
		if (!fragment.loading) {
			fragment.page = 1;
			fragment.loadProjects(false);
			fragment.listView.resetToLoading();
		}
	}
	
}
