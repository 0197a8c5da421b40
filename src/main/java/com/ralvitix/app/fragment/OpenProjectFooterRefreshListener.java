/*
 * Footer load-more callback for OpenProjectListFragment: after loadNextPage advances the page, it
 * fetches that page without a progress dialog.
 */
package com.ralvitix.app.fragment;

class OpenProjectFooterRefreshListener implements org.zalrefen.request.ResultListener {

	final OpenProjectListFragment fragment;
	
	OpenProjectFooterRefreshListener(OpenProjectListFragment listFragment) {
		fragment = listFragment;
	}
	
	@Override
	public void onResult(org.zalrefen.request.RequestHandle source) {
		if (fragment.loadNextPage()) {
			fragment.loadProjects(false);
		}
	}
}
