package com.ralvitix.app.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the bid records screen of the project bid on (its PROJECT_ID passed on) without waiting for a result.
 */
class BidResultRecordsClickListener implements View.OnClickListener {
    final BidResultActivity activity;

    BidResultRecordsClickListener(BidResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, BidRecordsActivity.class).putExtras(activity.getIntent()));
    }
}
