/*
 * Holds the labels of eight share targets and shows a share-center screen with its title bar; its
 * reply callbacks only pass through to the superclass. The labels are public static fields that
 * any class can reassign.
 */
package com.ralvitix.app.activity;

import android.os.Bundle;

import com.base.net.NetworkError;
import com.ralvitix.app.R;

import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

/**
 * "分享中心"界面
 */
public class MShareCenterActivity extends TitleBarActivity {

    // 新浪微博
    public static String sinaWeibo = "新浪微博";

    // 腾讯微博
    public static String tencentWeibo = "腾讯微博";

    // QQ好友
    public static String qq = "QQ";

    // 微信好友
    public static String wechat = "微信";

    // 微信朋友圈
    public static String wechatMoments = "朋友圈";

    // 百度空间
    public static String baidu = "百度";

    // 人人网
    public static String renren = "人人网";

    // qq空间
    public static String qqZone = "QQ空间";


    /**
     * The array copies the eight label values when each activity is created. Reassigning a public
     * static label later does not change an array that already exists.
     */
    private String[] shareTargets = new String[]{sinaWeibo, tencentWeibo,
            qq, wechat, wechatMoments, baidu, renren, qqZone};

    @Override
    public void onFailure(ApiRequest request, NetworkError error) {
        super.onFailure(request, error);

    }

    @Override
    public void onSuccess(ApiRequest request, ApiResponse<?> response) {
        super.onSuccess(request, response);

    }

    public void initView() {
        initTitleBarWithText(getString(R.string.share_center),R.drawable.title_bottom_shadow, null);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_center);
        initView();
    }
}
