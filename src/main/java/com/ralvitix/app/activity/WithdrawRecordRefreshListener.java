/*
 * Refresh callback for the withdraw records. Unless a load is running, it resets pageIndex to 1,
 * calls requestRecords with false and then calls onRefreshComplete.
 */
package com.ralvitix.app.activity;

import org.zalrefen.request.ProgressListener;
import org.zalrefen.request.RequestHandle;

class WithdrawRecordRefreshListener implements ProgressListener {

    WithdrawRecordRefreshListener(ProjectWithdrawRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(RequestHandle requestHandle) {

            if (!activity.loading) {
                activity.pageIndex = 1;
                activity.requestRecords(false);

                // This runs right after the request call returns, not when its result arrives.
                activity.listView.onRefreshComplete();
            }
    }

    final ProjectWithdrawRecordActivity activity;
}
