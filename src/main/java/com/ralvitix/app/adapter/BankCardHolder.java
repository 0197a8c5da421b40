/*
 * Keeps a bank card row's logo, number and branch views so a recycled row needs no lookups.
 */
package com.ralvitix.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BankCardHolder {

    public ImageView logo;
    public TextView numberText;
    public TextView branchText;
    final BankCardAdapter adapter;
    
    BankCardHolder(final BankCardAdapter adapter) {
        this.adapter = adapter;
    }

}
