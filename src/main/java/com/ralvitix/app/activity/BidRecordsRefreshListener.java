/*
 * On a progress callback, restarts bid-record paging from the first page unless a load is already
 * running.
 */
package com.ralvitix.app.activity;

import org.zalrefen.request.ProgressListener;
import org.zalrefen.request.RequestHandle;

class BidRecordsRefreshListener implements ProgressListener {
    final BidRecordsActivity activity;

    BidRecordsRefreshListener(BidRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(RequestHandle requestHandle) {
        if (!activity.loading) {
            // The page index is reset before loadPage so the reload fetches page 1 rather than the
            // next page.
            activity.pageIndex = 1;
            activity.loadPage();
        }
    }
}
