/*
 * Cancel handler for a dialog that first dismisses the dialog and then cancels the task it was
 * built with.
 */
package org.zalrefen.request;

import android.content.DialogInterface;

import org.zalrefen.net.core.BaseTask;

final class CancelListener implements DialogInterface.OnCancelListener {
	final BaseTask task;

	CancelListener(BaseTask task) {
		this.task = task;
	}

	@Override
	public void onCancel(DialogInterface di) {
		di.dismiss();
		task.cancel();
	}
}
