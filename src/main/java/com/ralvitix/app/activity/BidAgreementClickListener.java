/*
 * Opens the agreement screen from the bid screen and passes the bid agreement string as the
 * "title" extra for that screen to read.
 */
package com.ralvitix.app.activity;

import android.content.Intent;
import android.view.View;

import com.ralvitix.app.R;

class BidAgreementClickListener implements android.view.View.OnClickListener {

    BidAgreementClickListener(BidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AgreementActivity.class);
        intent.putExtra("title", activity.getString(R.string.bid_agreement));
           // Started as a plain activity, so the bid screen stays underneath and no result comes
           // back.
           activity.startActivity(intent);
    }

    final BidActivity activity;
}
