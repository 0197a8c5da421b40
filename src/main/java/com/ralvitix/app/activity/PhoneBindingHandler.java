/*
 * Handler for the phone binding screen whose handleMessage only defers to the base Handler, so no
 * message triggers work here.
 */
package com.ralvitix.app.activity;

import android.os.Handler;
import android.os.Message;

class PhoneBindingHandler extends Handler {

    PhoneBindingHandler(PhoneBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }

    final PhoneBindingActivity activity;
}
