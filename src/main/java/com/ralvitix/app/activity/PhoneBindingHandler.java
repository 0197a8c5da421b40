package com.ralvitix.app.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Passes every message to the base Handler without handling it itself.
 */
class PhoneBindingHandler extends Handler {

    PhoneBindingHandler(PhoneBindingActivity phonebindingactivity) {
        this.activity = phonebindingactivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }

    final PhoneBindingActivity activity;
}
