/*
 * Handler tied to the password-recovery screen; handleMessage only defers to the base Handler
 * without further action.
 */
package com.ralvitix.app.activity;

import android.os.Handler;
import android.os.Message;

class FindPasswordBackHandler extends Handler {
    final FindPasswordBackActivity activity;

    FindPasswordBackHandler(FindPasswordBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
