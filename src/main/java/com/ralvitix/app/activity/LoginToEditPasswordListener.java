/*
 * Sends the user from login to EditSignPasswordActivity and finishes the login activity, so going
 * back does not return to it.
 */
package com.ralvitix.app.activity;

import android.content.Intent;
import android.view.View;

class LoginToEditPasswordListener
  implements View.OnClickListener
{
	LoginActivity loginActivity;
  LoginToEditPasswordListener(LoginActivity loginActivity) {
	  this.loginActivity = loginActivity;
}
@Override
public void onClick(View v) {
    Intent intent = new Intent(loginActivity, EditSignPasswordActivity.class);
    loginActivity.startActivity(intent);
    loginActivity.finish();
  }
}
