/*
 * Handles the footer pull of ProjectListFragment. When loadNextPage allows another page,
 * requestProjects fetches it with false as its argument.
 */
package com.ralvitix.app.fragment;

class ProjectListFooterRefreshListener implements org.zalrefen.request.ResultListener {
    final ProjectListFragment owner;

    ProjectListFooterRefreshListener(ProjectListFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onResult(org.zalrefen.request.RequestHandle source) {
        if (owner.loadNextPage()) {
            owner.requestProjects(false);
        }
    }
}
