/*
 * Handles the header pull of the open-bid list by going back to page 1 and requesting it, unless
 * the fragment's loading flag is set.
 */
package com.ralvitix.app.fragment;

class OpenBidHeaderRefreshListener implements org.zalrefen.request.ProgressListener {
    final OpenBidListFragment fragment;

    OpenBidHeaderRefreshListener(OpenBidListFragment fragment) {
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
