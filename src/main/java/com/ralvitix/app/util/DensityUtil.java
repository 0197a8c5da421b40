package com.ralvitix.app.util;

import android.content.Context;

/**
 * Turns density-independent pixels into screen pixels for the current display.
 */
public class DensityUtil {

	/**
	 * Rounds to the nearest pixel: 15 dp at density 1.5 gives 23 px.
	 */
	public static int dip2px(Context context, float dpValue) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds half up only for positive values; a negative dp value
		// is truncated toward zero, so -2.3 px gives -1.
		return (int) (dpValue * density + 0.5f);
	}

	public static int dpToPx(Context context, float dpValue) {
		return dip2px(context, dpValue);
	}
}
