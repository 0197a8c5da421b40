/*
 * Constructing one shows a long toast right away; the fields only keep the context and the
 * message.
 */
package com.ralvitix.app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastMessage {
	public Context context;
	public String message;

	public ToastMessage(Context _context, String _message) {
		context = _context;
		message = _message;
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}
}
