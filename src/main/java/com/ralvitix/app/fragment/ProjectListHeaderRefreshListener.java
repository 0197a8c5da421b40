package com.ralvitix.app.fragment;

/**
 * Header pull restarts the project list from page 1, unless a load is already running.
 */
class ProjectListHeaderRefreshListener implements org.a.a.a.c.h {
    final ProjectListFragment owner;

    ProjectListHeaderRefreshListener(ProjectListFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void a(org.a.a.a.c.f source) {
        if (!owner.loading) {
            owner.pageIndex = 1;
            owner.requestProjects(false);
            // Resets the footer state so paging can go on after an earlier "no more" state.
            owner.listView.resetToLoading();
        }
    }
}
