package com.ralvitix.app.fragment;

/**
 * Reloads page 1 on a header pull.
 */
class OpenBidHeaderRefreshListener implements org.a.a.a.c.h {
    final OpenBidListFragment fragment;

    OpenBidHeaderRefreshListener(OpenBidListFragment fragment) {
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
