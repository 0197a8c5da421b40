/*
 * Handler tied to the bid screen; handleMessage only defers to the base Handler, so messages cause
 * no screen change.
 */
package com.ralvitix.app.activity;

import android.os.Handler;
import android.os.Message;

class BidActivityHandler extends Handler {
    final BidActivity activity;

    BidActivityHandler(BidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
