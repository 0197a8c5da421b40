/*
 * Keeps a fund detail row's date, fee type, amount, status and remark views so recycled rows skip
 * the lookups.
 */
package com.ralvitix.app.adapter;

import android.widget.TextView;

class FundDetailsHolder {

    public TextView dateText;
    public TextView feeTypeText;
    public TextView amountText;
    public TextView statusText;
    public TextView remarkText;
    final FundDetailsAdapter adapter;
    
    FundDetailsHolder(final FundDetailsAdapter adapter) {
        this.adapter = adapter;
    }

}
