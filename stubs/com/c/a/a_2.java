/*
 * Stand-in for an outside SDK with no served package (its classes came out of the decompiler
 * under shortened names): the switch that SplashActivity sets before starting it. The stand-in
 * has nothing the switch acts on, so setting it takes effect on nothing.
 */
package com.c.a;

public class a_2 {
	public static void a(boolean on) {
	}
}
