package com.ralvitix.app.fragment;

/**
 * Reloads from page 1 on a header pull, unless a load is in progress.
 */
class PendingBidHeaderRefreshListener implements org.a.a.a.c.h {
    final PendingBidListFragment fragment;

    PendingBidHeaderRefreshListener(PendingBidListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void a(org.a.a.a.c.f source) {
        if (!fragment.loading) {
            fragment.pageIndex = 1;
            fragment.loadProjects();
        }
    }
}
