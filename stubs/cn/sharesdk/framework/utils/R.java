/*
 * Stand-in for the ShareSDK sharing library (no package of it is served): its resource and path
 * helpers, of which the app uses the cache folder.
 */
package cn.sharesdk.framework.utils;

import android.content.Context;

import java.io.File;

public class R {

	/** The SDK's cache folder (made if missing), or its sub-folder, as a path ending in "/". */
	public static String getCachePath(Context context, String folder) {
		File dir = new File(context.getCacheDir(), "ShareSDK");
		if (folder != null) {
			dir = new File(dir, folder);
		}
		dir.mkdirs();
		return dir.getAbsolutePath() + "/";
	}
}
