/*
 * Recomputes the withdrawal preview after each edit of the amount field. An amount at or below the
 * activity's maxAmount shows the fee and the received amount, each with a money sign, and reveals
 * the hint. A larger amount hides the hint and shows the error. The fee and receive texts come
 * from the activity's calcFee and calcReceive applied to the parsed amount.
 */
package com.ralvitix.app.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import com.ralvitix.app.R;
import com.ralvitix.app.util.MathUtils;

class DrawMoneyAmountWatcher implements TextWatcher {
    final DrawMoneyActivity activity;

    DrawMoneyAmountWatcher(DrawMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // With no bank card or an empty amount (or only its decimal point so far), both the hint
        // and the error stay hidden and no fee is shown.
        if (activity.bankCard == null || TextUtils.isEmpty(activity.amountInput.getText().toString())
                || ".".equals(activity.amountInput.getText().toString())) {
            activity.hintView.setVisibility(View.GONE);
            activity.errorView.setVisibility(View.GONE);
            return;
        }

        // Equal to the limit still counts as valid; for example, with maxAmount 500, "500" shows
        // the fee while "500.01" shows the error.
        if (Double.valueOf(activity.amountInput.getText().toString()) <= activity.maxAmount) {
            // The text is parsed again for each call, so the fee and the received amount are both
            // derived from the same typed value.
            activity.feeView.setText(activity.getString(R.string.money_sign) + MathUtils.formatNumber(activity.calcFee(Double.valueOf(activity.amountInput.getText().toString()))));
            activity.receiveView.setText(activity.getString(R.string.money_sign) + MathUtils.formatNumber(activity.calcReceive(Double.valueOf(activity.amountInput.getText().toString()))));
            activity.hintView.setVisibility(View.VISIBLE);
            activity.errorView.setVisibility(View.GONE);
        } else {
            activity.hintView.setVisibility(View.GONE);
            activity.errorView.setVisibility(View.VISIBLE);
        }
    }
}
