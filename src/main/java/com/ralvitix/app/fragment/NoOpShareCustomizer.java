/*
 * Share content callback with an empty onShare, so each platform gets the share parameters exactly
 * as passed in.
 */
package com.ralvitix.app.fragment;

import cn.sharesdk.framework.Platform;

import com.ralvitix.app.onekeyshare.ShareContentCustomizeCallback;

class NoOpShareCustomizer implements ShareContentCustomizeCallback {
    final MoreFragment owner;

    NoOpShareCustomizer(MoreFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams shareParams) {
    }
}
