/*
 * Sends debug messages to Android's log under one fixed tag.
 */
package com.ralvitix.app.util;

import android.util.Log;

public class Logger {

	public static void d(String msg) {
		Log.d("Logger", msg);
	}
	

}
