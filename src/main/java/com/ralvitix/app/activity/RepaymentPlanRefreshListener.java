package com.ralvitix.app.activity;

import org.zalrefen.request.ProgressListener;
import org.zalrefen.request.RequestHandle;

/**
 * Reloads from page 1 unless a load is already running; then it just stops the refresh indicator.
 */
class RepaymentPlanRefreshListener implements ProgressListener {

    RepaymentPlanRefreshListener(RepaymentPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(RequestHandle requestHandle) {

        if (!activity.loading){
            activity.pageIndex = 1;
            activity.loadPlans();
        }else{
            activity.listView.stopRefreshing();
        }

    }

    final RepaymentPlanActivity activity;
}
