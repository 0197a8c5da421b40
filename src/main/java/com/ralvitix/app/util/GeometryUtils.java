/*
 * Tests whether a touch point lies strictly inside a circle.
 */
package com.ralvitix.app.util;

public class GeometryUtils {

	public static boolean isWithinRadius(float sourceX, float sourceY,
			float radius, float touchX, float touchY) {
		// The test uses strict less-than, so (3,4) measured from (0,0) with radius 5 counts as
		// outside.
		return (Math.sqrt((sourceX - touchX) * (sourceX - touchX)
				+ (sourceY - touchY) * (sourceY - touchY)) < radius);
	}

}
