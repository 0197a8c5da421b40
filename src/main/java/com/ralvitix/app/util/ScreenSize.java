/*
 * Reports the default display's width and height in pixels, reading fresh DisplayMetrics from the
 * application's WindowManager on every call, so each call reflects the display at that moment.
 */
package com.ralvitix.app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.ralvitix.app.common.JdHemallApplication;

public class ScreenSize {
	
	public static int getWidth() {
		return getMetrics().widthPixels;
	}

	public static int getHeight() {
		return getMetrics().heightPixels;
	}
	
	/**
	 * @return DisplayMetrics
	 */
	private static DisplayMetrics getMetrics() {
		WindowManager wm = (WindowManager) JdHemallApplication.getInstance()
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}

}
