/*
 * Stand-in for an outside SDK with no served package (its classes came out of the decompiler
 * under shortened names): the switches and the start call that SplashActivity makes. The stand-in
 * keeps the switches; starting it takes effect on nothing.
 */
package com.c.a;

import android.content.Context;

public class b_2 {
	static boolean switchA;
	static boolean switchB;

	public static void a(boolean on) {
		switchA = on;
	}

	public static void b(boolean on) {
		switchB = on;
	}

	public static void c(Context context) {
	}
}
