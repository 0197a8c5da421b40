/*
 * Checks the recharge amount after every edit and updates the label text and its left icon. The
 * checks run in order: empty or a lone decimal point, then zero or below, then not a multiple of
 * 10, and otherwise success. The text is trimmed and parsed again in each branch.
 */
package com.ralvitix.app.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import com.ralvitix.app.R;

class FastPaymentAmountWatcher implements TextWatcher {
    final FastPaymentActivity activity;

    FastPaymentAmountWatcher(FastPaymentActivity activity) {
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
        // The label states the rule: empty (or a decimal point alone), zero or negative amounts get
        // the same error; e.g. 15 fails the multiple-of-10 check, while 20 passes.
        if (TextUtils.isEmpty(activity.amountInput.getText().toString().trim())
                || ".".equals(activity.amountInput.getText().toString().trim())) {
            activity.moneyLabel.setText("必须为大于10的正整数");
            activity.setLeftDrawable(R.drawable.reset_password_error);
        } else if (Double.valueOf(activity.amountInput.getText().toString().trim()) <= 0) {
            activity.moneyLabel.setText("必须为大于10的正整数");
            activity.setLeftDrawable(R.drawable.reset_password_error);
        } else if (Double.valueOf(activity.amountInput.getText().toString().trim()) % 10 != 0) {
            activity.moneyLabel.setText("输入的金额必须是10的整数倍");
            activity.setLeftDrawable(R.drawable.recharge_error);
        } else {
            activity.moneyLabel.setText("输入正确");
            activity.setLeftDrawable(R.drawable.reset_password_success);
        }
    }
}
