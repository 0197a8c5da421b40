package com.ralvitix.app.fragment;

/**
 * Requests another page only when loadMore moves the index forward.
 */
class OpenBidFooterRefreshListener implements org.a.a.a.c.g {
    final OpenBidListFragment fragment;

    OpenBidFooterRefreshListener(OpenBidListFragment fragment) {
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
