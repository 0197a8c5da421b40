/*
 * Opens UserLoginActivity on top of the login screen, leaving the login activity running
 * underneath.
 */
package com.ralvitix.app.activity;

import android.content.Intent;
import android.view.View;

class LoginToUserLoginListener
  implements View.OnClickListener
{
	LoginActivity loginActivity;

  LoginToUserLoginListener(LoginActivity loginActivity) {
	this.loginActivity = loginActivity;
}
@Override
public void onClick(View v) {
    loginActivity.startActivity(new Intent(loginActivity, UserLoginActivity.class));
  }
}
