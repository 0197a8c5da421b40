package com.ralvitix.app.fragment;

/**
 * Footer pull asks for the next page only when loadNextPage agrees there is more to load.
 */
class ProjectListFooterRefreshListener implements org.a.a.a.c.g {
    final ProjectListFragment owner;

    ProjectListFooterRefreshListener(ProjectListFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void a(org.a.a.a.c.f source) {
        if (owner.loadNextPage()) {
            owner.requestProjects(false);
        }
    }
}
