/*
 * Shows a sheet of six buttons in a dialog themed with BaseDialog and reports which one was
 * tapped. The one-argument constructor inflates the layout, looks up the six buttons and makes
 * this dialog their click handler. Any tap dismisses the dialog, then passes the tapped view to
 * the ActionSheetListener set through setListener, which can tell the buttons apart by view id.
 */
package com.ralvitix.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.ralvitix.app.R;

public class ActionSheetDialog extends Dialog implements View.OnClickListener {
	/**
	 * Optional; when null, a tap only closes the sheet.
	 */
	private ActionSheetListener listener;
	private View contentView;
	private Button firstButton;
	private Button secondButton;
	private Button thirdButton;
	private Button fourthButton;
	private Button fifthButton;
	private Button sixthButton;

	public ActionSheetDialog(Context context) {
		super(context, R.style.BaseDialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated with no parent, so the root element's layout_ attributes are dropped.
		contentView = inflater.inflate(R.layout.dialog_actionsheet_layout, null);
		firstButton = (Button) contentView
				.findViewById(R.id.actionsheet_first_btn);
		secondButton = (Button) contentView
				.findViewById(R.id.actionsheet_second_btn);
		thirdButton = (Button) contentView
				.findViewById(R.id.actionsheet_third_btn);
		fourthButton = (Button) contentView
				.findViewById(R.id.actionsheet_forth_btn);
		fifthButton = (Button) contentView
				.findViewById(R.id.actionsheet_fifth_btn);
		sixthButton = (Button) contentView
				.findViewById(R.id.actionsheet_sixth_btn);
		firstButton.setOnClickListener(this);
		getWindow().setContentView(contentView);
		secondButton.setOnClickListener(this);
		thirdButton.setOnClickListener(this);
		fourthButton.setOnClickListener(this);
		fifthButton.setOnClickListener(this);
		sixthButton.setOnClickListener(this);
	}

	/**
	 * Uses the given theme but inflates no layout and binds no buttons.
	 */
	public ActionSheetDialog(Context context, int theme) {
		super(context, theme);
	}

	public ActionSheetDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public void setListener(ActionSheetListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Dismisses first, so the sheet closes even when no listener is set.
		this.dismiss();
		if (listener != null) {
			listener.onClick(v);
		}
	}

}
