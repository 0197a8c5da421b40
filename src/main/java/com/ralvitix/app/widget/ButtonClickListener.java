/*
 * Callback that InputDialog passes every click to, with the clicked view.
 */
package com.ralvitix.app.widget;

import android.view.View;

public interface ButtonClickListener {
	public void onClick(View v);
}
