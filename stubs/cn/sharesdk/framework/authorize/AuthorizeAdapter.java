/*
 * Stand-in for the ShareSDK sharing library (no package of it is served): the hook an app
 * subclasses to style the SDK's authorization page. Shares need no authorization in the stand-in,
 * so no page is shown and the page's activity and title bar stay null.
 */
package cn.sharesdk.framework.authorize;

import android.app.Activity;

import cn.sharesdk.framework.TitleLayout;

public class AuthorizeAdapter {
	private Activity activity;
	private TitleLayout titleLayout;
	private boolean logoHidden;
	private boolean popUpAnimation = true;

	public void onCreate() {
	}

	public Activity getActivity() {
		return activity;
	}

	public TitleLayout getTitleLayout() {
		return titleLayout;
	}

	public void hideShareSDKLogo() {
		logoHidden = true;
	}

	public void disablePopUpAnimation() {
		popUpAnimation = false;
	}
}
