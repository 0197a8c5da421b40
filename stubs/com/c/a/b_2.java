/*
 * Stand-in for an outside SDK with no served package (its classes came out of the decompiler
 * under shortened names): the switches and the start call that SplashActivity makes. The stand-in
 * has nothing they act on, so they take effect on nothing.
 */
package com.c.a;

import android.content.Context;

public class b_2 {
	public static void a(boolean on) {
	}

	public static void b(boolean on) {
	}

	public static void c(Context context) {
	}
}
