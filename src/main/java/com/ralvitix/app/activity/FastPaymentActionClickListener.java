/*
 * A click on this action view opens the bank chooser through the activity.
 */
package com.ralvitix.app.activity;

import android.view.View;

class FastPaymentActionClickListener implements View.OnClickListener {
    final FastPaymentActivity activity;

    FastPaymentActionClickListener(FastPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openBankChooser();
    }
}
