/*
 * Dialog with a title, a text field and confirm and cancel buttons. The one-argument constructor
 * inflates the layout and sends clicks on both buttons and on the background view to this dialog.
 * The dialog passes each click to the ButtonClickListener without dismissing, so the listener
 * reads the entry with getInputText and closes the dialog itself.
 */
package com.ralvitix.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvitix.app.R;

public class InputDialog extends Dialog implements View.OnClickListener {
	private ButtonClickListener listener;
	private View contentView;
	private EditText inputText;
	private TextView titleText;
	Button confirmButton;
	Button cancelButton;

	public InputDialog(Context context) {
		super(context, R.style.BaseDialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(R.layout.dialog_input_layout, null);
		confirmButton = (Button) contentView
				.findViewById(R.id.dialog_confirm_button);
		cancelButton = (Button) contentView
				.findViewById(R.id.dialog_cancel_button);
		titleText = (TextView) contentView.findViewById(R.id.dialog_input_title);
		inputText = (EditText) contentView.findViewById(R.id.dialog_input_input);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		// Clicks on the background view reach the listener too, so it has to check the view id.
		contentView.setOnClickListener(this);
		getWindow().setContentView(contentView);
	}

	public InputDialog(Context context, int theme) {
		super(context, theme);
	}

	public InputDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public String getInputText() {
		// Returns the field's current text, which is an empty string when nothing was typed.
		return inputText.getText().toString();
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onClick(v);
		}
	}

	public void setListener(ButtonClickListener listener) {
		this.listener = listener;
	}
}
