/*
 * Load-more callback for the withdraw records that calls requestRecords with false, but only when
 * hasMore is true and pageIndex is already above 1.
 */
package com.ralvitix.app.activity;

import org.zalrefen.request.RequestHandle;
import org.zalrefen.request.ResultListener;

class WithdrawRecordLoadMoreListener implements ResultListener {

    WithdrawRecordLoadMoreListener(ProjectWithdrawRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RequestHandle requestHandle) {
        if (activity.hasMore() && activity.pageIndex > 1) {
            activity.requestRecords(false);
        }
    }

    final ProjectWithdrawRecordActivity activity;
}
