/*
 * Pull-to-refresh callback for the recharge records. Unless a load is running, it resets pageIndex
 * to 1 and calls requestList with true.
 */
package com.ralvitix.app.activity;

import org.zalrefen.request.ProgressListener;
import org.zalrefen.request.RequestHandle;

class RechargeRecordRefreshListener implements ProgressListener {

    RechargeRecordRefreshListener(RechargeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(RequestHandle requestHandle) {
        // A refresh that arrives while loading is true is dropped without any action.
        if (!activity.loading) {
            activity.pageIndex = 1;
            activity.requestList(true);
        }
    }

    final RechargeRecordActivity activity;
}
