/*
 * Stand-in for the ShareSDK sharing library (no package of it is served): the hook an app
 * subclasses to style the SDK's authorization page. Shares need no authorization in the stand-in,
 * so no page is shown: there is no page activity or title bar (null), and no logo or animation to
 * switch off.
 */
package cn.sharesdk.framework.authorize;

import android.app.Activity;

import cn.sharesdk.framework.TitleLayout;

public class AuthorizeAdapter {

	public Activity getActivity() {
		return null;
	}

	public TitleLayout getTitleLayout() {
		return null;
	}

	public void hideShareSDKLogo() {
	}

	public void disablePopUpAnimation() {
	}
}
