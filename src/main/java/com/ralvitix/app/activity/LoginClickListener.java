/*
 * Click handler whose only job is to ask the login activity to show its dialog.
 */
package com.ralvitix.app.activity;

import android.view.View;

class LoginClickListener
  implements View.OnClickListener
{
	LoginActivity loginActivity;
  LoginClickListener(LoginActivity loginActivity) {
	  this.loginActivity = loginActivity;
}
@Override
public void onClick(View v) {
    loginActivity.showDialog();
  }
}
