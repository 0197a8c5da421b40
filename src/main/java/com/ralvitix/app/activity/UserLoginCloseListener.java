/*
 * Close button handler for the login screen that finishes the activity whether or not loginSign is
 * 10.
 */
package com.ralvitix.app.activity;

import android.view.View;

class UserLoginCloseListener implements android.view.View.OnClickListener {

    UserLoginCloseListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.loginSign == 10)
            activity.finish();
        else
        activity.finish();
    }

    final UserLoginActivity activity;
}
