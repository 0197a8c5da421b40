/*
 * Handles a tap on a quick-payment bank row by returning that bank to the calling activity and
 * closing the list, with no check on how the list was opened.
 */
package com.ralvitix.app.adapter;

import android.content.Intent;
import android.view.View;

import com.ralvitix.app.activity.DrawMoneyActivity;
import com.ralvitix.app.response.FastPaymentBankCardResponse;

class FastPaymentClickListener implements View.OnClickListener {
    final FastPaymentAdapter adapter;
    private final FastPaymentBankCardResponse response;
    
    FastPaymentClickListener(final FastPaymentAdapter adapter, final FastPaymentBankCardResponse response) {
        this.adapter = adapter;
        this.response = response;
    }
    
    @Override
    public void onClick(final View view) {
        try {
            final Intent intent = new Intent(this.adapter.activity, DrawMoneyActivity.class);
            // Result code 2 carries DcFlag, OpenBankId and BANK_NAME; unlike
            // BankCardClickListener, no card number or id is sent.
            intent.putExtra("DcFlag", this.response.getDcFlag());
            intent.putExtra("OpenBankId", this.response.getOpenBankId());
            intent.putExtra("BANK_NAME", this.response.getBankName());
            this.adapter.activity.setResult(2, intent);
            this.adapter.activity.finish();
        }
        catch (NullPointerException ex) {
            // A NullPointerException from any step is printed and the tap is dropped.
            ex.printStackTrace();
        }
    }
}
