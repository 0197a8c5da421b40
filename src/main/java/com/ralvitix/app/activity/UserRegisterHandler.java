package com.ralvitix.app.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Passes every message to the base Handler without handling it itself.
 */
class UserRegisterHandler extends Handler {

    UserRegisterHandler(UserRegisterActivity userregisteractivity) {
        this.activity = userregisteractivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }

    final UserRegisterActivity activity;
}
