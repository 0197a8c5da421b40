/*
 * Maps the four buttons of the share action sheet to the ShareSDK platforms QQ, QZone, Wechat and
 * WechatMoments, calling MoreFragment.share non-silently for the chosen one.
 */
package com.ralvitix.app.fragment;

import android.view.View;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ralvitix.app.R;
import com.ralvitix.app.widget.ActionSheetListener;

class SharePlatformListener implements ActionSheetListener {

    /**
     * Each share request goes back to this fragment.
     */
    final MoreFragment fragment;

    SharePlatformListener(MoreFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionsheet_first_btn:
                fragment.share(false, QQ.NAME);
                break;

            case R.id.actionsheet_second_btn:
                fragment.share(false, QZone.NAME);
                break;

            case R.id.actionsheet_third_btn:
                fragment.share(false, Wechat.NAME);
                break;

            case R.id.actionsheet_forth_btn:
                fragment.share(false, WechatMoments.NAME);
                break;

            // Any other view id is ignored, so no share starts.
            default:
                break;
        }
    }
}
