/*
 * Stand-in for the one-key-share UI of the ShareSDK sharing library, which apps keep in their own
 * package (no package of it is served). It shows no page: show() hands the content straight to the
 * chosen platform stand-in, which reports the end to the callback. Without a chosen platform the
 * SDK would offer a grid of platforms; the stand-in has none, so nothing is shared then.
 */
package com.ralvitix.app.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

public class OnekeyShare {
	private final HashMap<String, Object> shareParams = new HashMap<String, Object>();
	private String platform;
	private PlatformActionListener callback;
	private ShareContentCustomizeCallback customizeCallback;

	public void setTitle(String title) {
		shareParams.put("title", title);
	}

	public void setTitleUrl(String titleUrl) {
		shareParams.put("titleUrl", titleUrl);
	}

	public void setText(String text) {
		shareParams.put("text", text);
	}

	public void setImagePath(String imagePath) {
		shareParams.put("imagePath", imagePath);
	}

	public void setUrl(String url) {
		shareParams.put("url", url);
	}

	public void setComment(String comment) {
		shareParams.put("comment", comment);
	}

	public void setSite(String site) {
		shareParams.put("site", site);
	}

	public void setSiteUrl(String siteUrl) {
		shareParams.put("siteUrl", siteUrl);
	}

	public void setVenueName(String venueName) {
		shareParams.put("venueName", venueName);
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	/** Silent shares skip the edit page; the stand-in has no edit page, so both go straight. */
	public void setSilent(boolean silent) {
	}

	/** The stand-in authorizes nothing, so there is no SSO to turn off. */
	public void disableSSOWhenAuthorize() {
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
		this.customizeCallback = callback;
	}

	public void show(Context context) {
		if (platform == null) {
			return;
		}
		Platform target = ShareSDK.getPlatform(context, platform);
		Platform.ShareParams params = new Platform.ShareParams(shareParams);
		if (customizeCallback != null) {
			customizeCallback.onShare(target, params);
		}
		target.setPlatformActionListener(callback);
		target.share(params);
	}
}
