/*
 * Stand-in for the ShareSDK sharing library (no package of it is served): keeps one instance of
 * each share platform the app names. Nothing is registered with any outside service.
 */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class ShareSDK {

	private static final HashMap<String, Platform> platforms = new HashMap<String, Platform>();
	private static Context appContext;

	public static synchronized void initSDK(Context context) {
		Context app = context.getApplicationContext();
		if (app != appContext) {
			appContext = app;
			platforms.clear();
			platforms.put(Wechat.NAME, new Wechat(app));
			platforms.put(WechatMoments.NAME, new WechatMoments(app));
			platforms.put(QQ.NAME, new QQ(app));
			platforms.put(QZone.NAME, new QZone(app));
		}
	}

	/** The platform of that name, or null for a name the SDK does not know. */
	public static synchronized Platform getPlatform(Context context, String name) {
		initSDK(context);
		return platforms.get(name);
	}
}
