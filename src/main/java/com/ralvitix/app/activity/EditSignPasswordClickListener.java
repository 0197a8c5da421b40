/*
 * Handles the buttons of the sign-password dialog. Cancel just closes the dialog. Change saves the
 * password that the text callback last stored, closes the dialog, toasts success and finishes the
 * activity. If no password has been entered, it closes the dialog and shows a prompt toast
 * instead.
 */
package com.ralvitix.app.activity;

import android.view.View;
import com.ralvitix.app.R;
import com.ralvitix.app.util.StringUtils;

class EditSignPasswordClickListener implements View.OnClickListener {
    final EditSignPasswordActivity activity;

    EditSignPasswordClickListener(EditSignPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_cancle_button:
                activity.passwordView.dismiss();
                break;
            case R.id.sign_change_button:
                // isNotBlank rejects null, empty and whitespace-only input, so "   " goes to the
                // prompt branch.
                if (StringUtils.isNotBlank(activity.password)) {
                    activity.passwordView.saveSignPassword(activity.password);
                    activity.passwordView.dismiss();
                    activity.showToast(activity.getString(R.string.edit_sign_password_success));
                    activity.finish();
                } else {
                    activity.passwordView.dismiss();
                    activity.showToast(activity.getString(R.string.edit_sign_password_toast));
                }
                break;
            default:
                break;
        }
    }
}
