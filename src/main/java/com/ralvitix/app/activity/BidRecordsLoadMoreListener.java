/*
 * Loads the next page of bid records when a result callback arrives, but only if the activity
 * allows loading more.
 */
package com.ralvitix.app.activity;

import org.zalrefen.request.RequestHandle;
import org.zalrefen.request.ResultListener;

class BidRecordsLoadMoreListener implements ResultListener {
    final BidRecordsActivity activity;

    BidRecordsLoadMoreListener(BidRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RequestHandle requestHandle) {
        // tryLoadMore decides if another page is due; when it returns false no request is made.
        if (activity.tryLoadMore()) {
            activity.loadPage();
        }
    }
}
