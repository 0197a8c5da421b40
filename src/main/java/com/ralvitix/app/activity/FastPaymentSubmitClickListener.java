/*
 * Validates the recharge request before submitting it and stops at the first failed check with a
 * toast. The order is: amount present, amount a multiple of 10, bank card chosen, amount at least
 * 10. For example, "0" passes the multiple check and has a bank, but falls to the final
 * minimum-amount toast, while "30" with a bank submits.
 */
package com.ralvitix.app.activity;

import android.text.TextUtils;
import android.view.View;
import com.ralvitix.app.R;
import com.ralvitix.app.util.ToastUtils;

class FastPaymentSubmitClickListener implements View.OnClickListener {
    final FastPaymentActivity activity;

    FastPaymentSubmitClickListener(FastPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(activity.amountInput.getText().toString())
                || ".".equals(activity.amountInput.getText().toString().trim())) {
            ToastUtils.showToast(activity, activity.getString(R.string.fast_recharge_min_money_error_message));
        } else if (Double.valueOf(activity.amountInput.getText().toString().trim()) % 10 != 0) {
            ToastUtils.showToast(activity, "输入的金额必须是10的整数倍");
        } else if (TextUtils.isEmpty(activity.openBankId)) {
            ToastUtils.showToast(activity, "请选择银行卡");
        } else if (Double.valueOf(activity.amountInput.getText().toString()) >= 10) {
            activity.submitRecharge();
        } else {
            ToastUtils.showToast(activity, activity.getString(R.string.fast_recharge_min_money_error_message));
        }
    }
}
