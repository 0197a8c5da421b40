/*
 * Opens the agreement screen and passes the fast-recharge agreement title as the "title" extra.
 */
package com.ralvitix.app.activity;

import android.content.Intent;
import android.view.View;
import com.ralvitix.app.R;

class FastPaymentAgreementClickListener implements View.OnClickListener {
    final FastPaymentActivity activity;

    FastPaymentAgreementClickListener(FastPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AgreementActivity.class);
        intent.putExtra("title", activity.getString(R.string.menu_fast_recharge_agreement));
        activity.startActivity(intent);
    }
}
