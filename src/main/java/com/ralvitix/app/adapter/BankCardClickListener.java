/*
 * Handles a tap on a bank card row: when the list was opened to pick a card, it returns that card
 * to the caller and closes the list.
 */
package com.ralvitix.app.adapter;

import android.content.Intent;
import android.view.View;

import com.ralvitix.app.activity.DrawMoneyActivity;
import com.ralvitix.app.response.BaknCardList;

class BankCardClickListener implements View.OnClickListener {
    final BankCardAdapter adapter;
    private final BaknCardList bank;
    
    BankCardClickListener(final BankCardAdapter adapter, final BaknCardList bank) {
        this.adapter = adapter;
        this.bank = bank;
    }
@Override
public void onClick(final View view) {
    try {
        // GETBANKSIGN must be 1 in the launching intent; it defaults to 0 when missing, and then
        // the tap does nothing.
        if (this.adapter.activity.getIntent().getIntExtra("GETBANKSIGN", 0) == 1) {
            final Intent intent = new Intent(this.adapter.activity, DrawMoneyActivity.class);
            intent.putExtra("BANK_NAME", this.bank.getBankName());
            intent.putExtra("BANK_NUMBER", this.bank.getBankNumber());
            intent.putExtra("BANK_ID", this.bank.getId());
            // Result code 2 carries the card's name, number and id back to the activity that
            // started this one.
            this.adapter.activity.setResult(2, intent);
            this.adapter.activity.finish();
        }
    }
    catch (NullPointerException ex) {
        // A NullPointerException from any step is printed and the tap is dropped.
        ex.printStackTrace();
    }
}
}
