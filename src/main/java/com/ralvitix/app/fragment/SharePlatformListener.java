package com.ralvitix.app.fragment;

import android.view.View;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ralvitix.app.R;
import com.ralvitix.app.widget.ActionSheetListener;

/**
 * Maps each sheet button to its share platform; every share is non-silent. Unknown ids do nothing.
 */
class SharePlatformListener implements ActionSheetListener {

    final MoreFragment fragment;

    SharePlatformListener(MoreFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_qq:
                fragment.share(false, QQ.NAME);
                break;

            case R.id.share_platform_qzone:
                fragment.share(false, QZone.NAME);
                break;

            case R.id.share_wx:
                fragment.share(false, Wechat.NAME);
                break;

            case R.id.share_wmonents:
                fragment.share(false, WechatMoments.NAME);
                break;

            default:
                break;
        }
    }
}
