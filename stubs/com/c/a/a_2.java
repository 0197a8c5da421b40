/*
 * Stand-in for an outside SDK with no served package (its classes came out of the decompiler
 * under shortened names): the switch that SplashActivity sets before starting it. The stand-in
 * keeps the switch and does nothing with it.
 */
package com.c.a;

public class a_2 {
	static boolean enabled;

	public static void a(boolean on) {
		enabled = on;
	}
}
