/*
 * A click on this call view opens the bank chooser, the same action as the separate action
 * listener.
 */
package com.ralvitix.app.activity;

import android.view.View;

class FastPaymentCallClickListener implements View.OnClickListener {
    final FastPaymentActivity activity;

    FastPaymentCallClickListener(FastPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openBankChooser();
    }
}
