/*
 * Small numeric helpers for an angle in degrees, the distance between two points, and number
 * formatting.
 */
package com.ralvitix.app.util;

import java.text.NumberFormat;

public class MathUtils {
	
	
	static NumberFormat numberFormat = NumberFormat.getInstance();

	public static double atan2Degrees(double y, double x) {
		return Math.toDegrees(Math.atan2(y, x));
	}

	public static double distance(double x1, double y1, double x2, double y2) {
		return Math.sqrt(Math.abs((x1 - x2) * (x1 - x2)
				+ (y1 - y2) * (y1 - y2))) ;
	}
	
	public static String formatNumber(double number){
		// The shared format is reset on each call to at most two decimals, no grouping and the
		// default locale; in a locale with a decimal point, 1234.567 gives 1234.57.
		numberFormat.setMaximumFractionDigits(2);
		numberFormat.setGroupingUsed(false);
		return numberFormat.format(number);
	}
	
}
