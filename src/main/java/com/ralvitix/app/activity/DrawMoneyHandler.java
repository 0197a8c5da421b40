/*
 * Handler tied to the withdrawal screen; handleMessage only defers to the base Handler without
 * further action.
 */
package com.ralvitix.app.activity;

import android.os.Handler;
import android.os.Message;

class DrawMoneyHandler extends Handler {
    final DrawMoneyActivity activity;

    DrawMoneyHandler(DrawMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
