/*
 * Confirmation dialog with a label, a scrollable message and confirm and cancel buttons. The
 * one-argument constructor inflates the layout and sends clicks on both buttons and on the
 * background view to this dialog. The dialog passes each click unchanged to the
 * DialogClickListener and never dismisses itself, so the listener must close it, telling the
 * sources apart by view id. setContent fills the label and message after construction.
 */
package com.ralvitix.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralvitix.app.R;

import java.util.ArrayList;
import java.util.List;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
	private View contentView;
	Button confirmButton;
	Button cancelButton;
	TextView contentText;
	TextView labelText;
	private DialogClickListener listener;
	List<String> items = new ArrayList<String>();

	public ConfirmDialog(Context context) {
		super(context,R.style.BaseDialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(R.layout.dialog_confirm_layout, null);
		confirmButton = (Button) contentView
				.findViewById(R.id.dialog_confirm_button);
		cancelButton = (Button) contentView
				.findViewById(R.id.dialog_cancel_button);
		contentText = (TextView) contentView
				.findViewById(R.id.dialog_confirm_content);
		labelText = (TextView) contentView
				.findViewById(R.id.dialog_confirm_label);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		// Background clicks also reach the listener, with the root view as the argument.
		contentView.setOnClickListener(this);
		// Lets long messages scroll inside the text view instead of being cut off.
		contentText.setMovementMethod(ScrollingMovementMethod.getInstance());

		getWindow().setContentView(contentView);
	}

	public ConfirmDialog(Context context, int theme) {
		super(context, theme);
	}

	public ConfirmDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public void setListener(DialogClickListener listener) {
		this.listener = listener;
	}

	public void setContent(String functionName, String content) {
		this.contentText.setText(content);
		// The label is the confirm_label string followed directly by functionName, with no
		// separator added.
		this.labelText.setText(getContext().getString(R.string.confirm_label)
				+ functionName);
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onClick(v);
		}
	}

}
