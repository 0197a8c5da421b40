/*
 * Handles the header pull of ProjectListFragment. Unless it is loading, it goes back to page 1,
 * requests it with false as the argument and resets the list footer to loading.
 */
package com.ralvitix.app.fragment;

class ProjectListHeaderRefreshListener implements org.zalrefen.request.ProgressListener {
    final ProjectListFragment owner;

    ProjectListHeaderRefreshListener(ProjectListFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onProgress(org.zalrefen.request.RequestHandle source) {
        if (!owner.loading) {
            owner.pageIndex = 1;
            owner.requestProjects(false);
            owner.listView.resetToLoading();
        }
    }
}
