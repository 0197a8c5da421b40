/*
 * Single-method callback that receives a map from each Platform to its own name-to-value share
 * parameters.
 */
package com.ralvitix.app.onekeyshare;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

/**
 * 本地自定义的回调接口
 */
public interface ThemeShareCallback {
    void doShare(HashMap<Platform, HashMap<String, Object>> shareParamsMap);
}
