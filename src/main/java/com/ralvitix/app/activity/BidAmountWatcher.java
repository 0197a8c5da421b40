package com.ralvitix.app.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ralvitix.app.util.MathUtils;

/**
 * Updates the interest label as the amount is typed; an empty field or an amount under 100 shows 0.
 */
class BidAmountWatcher implements TextWatcher {

    BidAmountWatcher(BidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
            // A decimal point alone (left when the digits around the point of the max button's
            // amount are deleted) counts as empty.
            if (!TextUtils.isEmpty(activity.etAmount.getText().toString())
                    && !".".equals(activity.etAmount.getText().toString())) {
                // Below 100 the label shows 0 again.
                if (Double.parseDouble(activity.etAmount.getText().toString()) >= 100) {
                    activity.tvEstimatedInterest.setText((new StringBuilder()).append("").append(MathUtils.formatNumber((activity.calcInterest(Double.parseDouble(activity.etAmount.getText().toString()))))).toString());
                } else {
                    activity.tvEstimatedInterest.setText("0");
                }
            } else{
                activity.tvEstimatedInterest.setText("0");
            }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    final BidActivity activity;
}
