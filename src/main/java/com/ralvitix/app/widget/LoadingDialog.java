/*
 * Borderless progress dialog. The one-argument constructor inflates the loading layout, gives its
 * progress bar an indeterminate IndeterminateDrawable spinner and turns off the dimming behind the
 * window.
 */
package com.ralvitix.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.ralvitix.app.R;

public class LoadingDialog extends Dialog {
	private View contentView;

	public LoadingDialog(Context context) {
		super(context, R.style.LoadingDialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(R.layout.dialog_loading_layout, null);
		ProgressBar bar = (ProgressBar) contentView
				.findViewById(R.id.loading_progress);
		bar.setIndeterminate(true);
		bar.setIndeterminateDrawable(new IndeterminateDrawable(context));
		setContentView(contentView);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// A dim of zero leaves the screen behind fully visible, and the change takes effect only
		// once it is passed back through setAttributes.
		params.dimAmount = 0.0f;
		getWindow().setAttributes(params);
	}

	/**
	 * Uses the given theme but inflates no layout.
	 */
	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	public LoadingDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
}
