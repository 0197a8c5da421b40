/*
 * Keeps an invested project row's name, principal, rate, interest days, interest and repayment
 * date views for reuse on recycled rows.
 */
package com.ralvitix.app.adapter;

import android.widget.TextView;

class InvestedProHolder {

    public TextView creditNameText;
    public TextView amountText;
    public TextView rateText;
    public TextView interestDayText;
    public TextView interestText;
    public TextView repaymentDateText;
    final InvestedProAdapter adapter;
    
    InvestedProHolder(final InvestedProAdapter adapter) {
        this.adapter = adapter;
    }

}
