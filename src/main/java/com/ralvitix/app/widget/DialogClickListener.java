/*
 * Callback that ConfirmDialog passes each click to: confirm, cancel or background.
 */
package com.ralvitix.app.widget;

import android.view.View;

public interface DialogClickListener {
	public void onClick(View v);
}
