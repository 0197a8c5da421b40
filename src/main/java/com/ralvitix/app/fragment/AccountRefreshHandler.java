/*
 * Ends the account screen's pull-to-refresh animation for any message it receives.
 * AccountRefreshListener posts that message two seconds after asking for the account.
 */
package com.ralvitix.app.fragment;

import android.os.Handler;
import android.os.Message;

class AccountRefreshHandler extends Handler {
    final MyAccountFragment fragment;
    AccountRefreshHandler(MyAccountFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        fragment.refreshView.finishRefresh();
    }
}
