/*
 * Receives the entered password and checks it with the activity's password view. A match opens
 * MainScreen and finishes login; a mismatch shows a failure toast and clears the entered password
 * so the user can try again.
 */
package com.ralvitix.app.activity;

import android.content.Intent;

import com.ralvitix.app.R;
import com.ralvitix.app.main.MainScreen;
import com.ralvitix.app.widget.StringCallback;

class LoginVerifyListener
  implements StringCallback
{
	LoginActivity loginActivity;

  LoginVerifyListener(LoginActivity loginActivity) {
	this.loginActivity = loginActivity;
}
@Override
public void onResult(String password) {
    boolean result = loginActivity.passwordView.checkPassword(password);
    if (result) {
      Intent intent = new Intent(loginActivity, MainScreen.class);
      loginActivity.startActivity(intent);
      loginActivity.finish();
    } else {
      loginActivity.showToast(loginActivity.getString(R.string.verify_password_fail));
      loginActivity.passwordView.clearPassword();
    }
  }
}
