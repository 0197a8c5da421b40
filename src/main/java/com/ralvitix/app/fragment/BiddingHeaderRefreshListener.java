/*
 * Handles the header pull of the countdown list. Unless a request is pending, it resets to page 1,
 * fetches it without a dialog and returns the list footer to its loading state.
 */
package com.ralvitix.app.fragment;

class BiddingHeaderRefreshListener implements org.zalrefen.request.ProgressListener {
    final BiddingCountdownListFragment fragment;
    
    BiddingHeaderRefreshListener(BiddingCountdownListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onProgress(org.zalrefen.request.RequestHandle source) {
        if(!this.fragment.loading) {
            this.fragment.pageIndex = 1;
            this.fragment.requestBiddingList(false);
            this.fragment.listView.resetToLoading();
        }

    }
}
