/*
 * Handles the footer pull of the pending-bid list. When loadMore advances pageIndex, the next page
 * is requested; otherwise loadMore has already shown the no-more footer.
 */
package com.ralvitix.app.fragment;

class PendingBidFooterRefreshListener implements org.zalrefen.request.ResultListener {
    final PendingBidListFragment fragment;

    PendingBidFooterRefreshListener(PendingBidListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResult(org.zalrefen.request.RequestHandle source) {
        if (fragment.loadMore()) {
            fragment.loadProjects();
        }
    }
}
