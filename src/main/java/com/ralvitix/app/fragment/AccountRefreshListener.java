/*
 * Reacts to a pull on the account screen by sending the account request. Separately from the
 * reply, it schedules the refresh handler to close the pull animation after 2000 ms.
 */
package com.ralvitix.app.fragment;

import com.ralvitix.app.widget.RefreshListener;
import com.ralvitix.app.widget.RefreshableView;

class AccountRefreshListener implements RefreshListener {
    final MyAccountFragment fragment;

    AccountRefreshListener(MyAccountFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshableView from) {
        fragment.requestAccount();
        fragment.refreshHandler.sendEmptyMessageDelayed(1, 2000L);
    }
}
