/*
 * Checks the change-password form in a fixed order and shows the toast for the first check that
 * fails. The old and new passwords reach updatePassword only when every check passes.
 */
package com.ralvitix.app.activity;

import android.text.TextUtils;
import android.view.View;

import com.ralvitix.app.R;
import com.ralvitix.app.util.PhoneNumberValidator;
import com.ralvitix.app.util.ToastUtils;

class UpdatePassWordSubmitListener implements android.view.View.OnClickListener {

    UpdatePassWordSubmitListener(UpdatePassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String oldPassword = activity.oldPasswordInput.getText().toString();
        String newPassword = activity.newPasswordInput.getText().toString();
        String confirmedPassword = activity.confirmPasswordInput.getText().toString();
        // The checks run in this order: old empty, new empty, confirmation empty (same
        // input_new_password toast as new empty), isValidPassword on the new one, confirmation
        // equal to new, then new at least 6 characters. A 5-character password that passes
        // isValidPassword and is confirmed still stops at password_bigger.
        if (TextUtils.isEmpty(oldPassword))
            ToastUtils.showToast(activity, activity.getString(R.string.input_old_password));
        else if (TextUtils.isEmpty(newPassword))
            ToastUtils.showToast(activity, activity.getString(R.string.input_new_password));
        else if (TextUtils.isEmpty(confirmedPassword))
            ToastUtils.showToast(activity, activity.getString(R.string.input_new_password));
        else if (!PhoneNumberValidator.isValidPassword(newPassword))
            ToastUtils.showToast(activity, activity.getString(R.string.hint_password));
        else if (!confirmedPassword.equals(newPassword))
            ToastUtils.showToast(activity, activity.getString(R.string.password_not_same));
        else if (newPassword.length() < 6)
            ToastUtils.showToast(activity, activity.getString(R.string.password_bigger));
        else
            activity.updatePassword(oldPassword, newPassword);
    }

    final UpdatePassWordActivity activity;
}
