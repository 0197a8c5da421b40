/*
 * Stand-in for the ShareSDK sharing library (no package of it is served): the callback a share
 * reports its end to. Only what the app calls is here.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

	void onComplete(Platform platform, int action, HashMap<String, Object> res);

	void onError(Platform platform, int action, Throwable t);

	void onCancel(Platform platform, int action);
}
