/*
 * Stand-in for the one-key-share UI of the ShareSDK sharing library, which apps keep in their own
 * package (no package of it is served): lets the app change a share's params per platform.
 */
package com.ralvitix.app.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
	void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
