/*
 * Handles the buttons of the setting screen's password input dialog. Every click closes the
 * dialog; the confirm button then passes non-empty input to verifyPassword, or shows the
 * input_password toast when the input is empty.
 */
package com.ralvitix.app.activity;

import android.text.TextUtils;
import android.view.View;

import com.ralvitix.app.R;
import com.ralvitix.app.util.ToastUtils;
import com.ralvitix.app.widget.ButtonClickListener;
import com.ralvitix.app.widget.InputDialog;

class SettingDialogClickListener implements ButtonClickListener {

    SettingDialogClickListener(SettingActivity activity, InputDialog inputDialog) {
        this.activity = activity;
        dialog = inputDialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the id is checked, so every other button id only closes the dialog.
        dialog.dismiss();
        switch (v.getId()) {
            case R.id.dialog_confirm_button:
                if (!TextUtils.isEmpty(dialog.getInputText())) {
                    activity.verifyPassword(dialog.getInputText());
                } else {
                    ToastUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.input_password));
                }
                break;
        }
    }

    final InputDialog dialog;
    final SettingActivity activity;
}
