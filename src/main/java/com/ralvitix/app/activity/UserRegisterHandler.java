/*
 * Handler for the register screen whose handleMessage only defers to the base Handler, so no
 * message triggers work here.
 */
package com.ralvitix.app.activity;

import android.os.Handler;
import android.os.Message;

class UserRegisterHandler extends Handler {

    UserRegisterHandler(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }

    final UserRegisterActivity activity;
}
