/*
 * Handles the button clicks of the login input dialog.
 */
package com.ralvitix.app.activity;

import android.text.TextUtils;
import android.view.View;

import com.ralvitix.app.R;
import com.ralvitix.app.util.ToastUtils;
import com.ralvitix.app.widget.ButtonClickListener;
import com.ralvitix.app.widget.InputDialog;

class LoginDialogClickListener
  implements ButtonClickListener
{
	LoginActivity loginActivity;

	InputDialog dialog;

  LoginDialogClickListener(LoginActivity loginActivity, InputDialog dialog)
  {
	  this.loginActivity = loginActivity;
      this.dialog = dialog;
  }

  @Override
  public void onClick(View v)
  {
    // The dialog closes on every button before the id is checked. Only the confirm button goes on,
    // either verifying a non-empty password or toasting that it is missing.
    dialog.dismiss();
    switch (v.getId()) {
    case R.id.dialog_confirm_button:
      if (!TextUtils.isEmpty(dialog.getInputText()))
        loginActivity.verifyPassword(dialog.getInputText());
      else
        ToastUtils.showToast(loginActivity, loginActivity.getString(R.string.src_toast_pwd_miss));
    }
  }
}
