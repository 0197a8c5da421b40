/*
 * Handles the footer pull of the countdown list. When loadMore advances to the next page, that
 * page is fetched with showDialog false.
 */
package com.ralvitix.app.fragment;

class BiddingFooterRefreshListener implements org.zalrefen.request.ResultListener {
    final BiddingCountdownListFragment fragment;

    BiddingFooterRefreshListener(BiddingCountdownListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResult(org.zalrefen.request.RequestHandle source) {
        if(this.fragment.loadMore() && this.fragment.pageIndex > 1) {
            this.fragment.requestBiddingList(false);
        }

    }
}
