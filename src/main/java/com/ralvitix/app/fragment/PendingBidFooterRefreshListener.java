package com.ralvitix.app.fragment;

/**
 * Fetches the next page only when loadMore has moved the page index forward.
 */
class PendingBidFooterRefreshListener implements org.a.a.a.c.g {
    final PendingBidListFragment fragment;

    PendingBidFooterRefreshListener(PendingBidListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void a(org.a.a.a.c.f source) {
        if (fragment.loadMore()) {
            fragment.loadProjects();
        }
    }
}
