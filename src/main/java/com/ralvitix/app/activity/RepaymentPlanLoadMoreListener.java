/*
 * Load-more callback for the repayment plan list that calls loadPlans only while hasMore returns
 * true.
 */
package com.ralvitix.app.activity;

import org.zalrefen.request.RequestHandle;
import org.zalrefen.request.ResultListener;

class RepaymentPlanLoadMoreListener implements ResultListener {

    RepaymentPlanLoadMoreListener(RepaymentPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RequestHandle requestHandle) {
        if (activity.hasMore())
            activity.loadPlans();
    }

    final RepaymentPlanActivity activity;
}
