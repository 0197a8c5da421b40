/*
 * Handles the header pull of the pending-bid list. It goes back to page 1 and requests it, but
 * only while the fragment's loading flag is clear.
 */
package com.ralvitix.app.fragment;

class PendingBidHeaderRefreshListener implements org.zalrefen.request.ProgressListener {
    final PendingBidListFragment fragment;

    PendingBidHeaderRefreshListener(PendingBidListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onProgress(org.zalrefen.request.RequestHandle source) {
        if (!fragment.loading) {
            fragment.pageIndex = 1;
            fragment.loadProjects();
        }
    }
}
