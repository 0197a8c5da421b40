/*
 * Load-more callback for the recharge record list that calls requestList with false when hasMore
 * is true; the refresh path passes true instead.
 */
package com.ralvitix.app.activity;

import org.zalrefen.request.RequestHandle;
import org.zalrefen.request.ResultListener;

class RechargeRecordLoadMoreListener implements ResultListener {

    RechargeRecordLoadMoreListener(RechargeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RequestHandle requestHandle) {
        if (activity.hasMore())
            activity.requestList(false);
    }

    final RechargeRecordActivity activity;
}
