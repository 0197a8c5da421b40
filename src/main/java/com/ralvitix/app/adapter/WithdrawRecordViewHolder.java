/*
 * Caches the five text views of one withdrawal row, from the bank card info to the audit result,
 * found once at inflation.
 */
package com.ralvitix.app.adapter;

import android.widget.TextView;

class WithdrawRecordViewHolder {
	public TextView bankCardInfo;
	public TextView amount;
	public TextView fee;
	public TextView createTime;
	public TextView result;


	final ProjectWithdrawAdapter adapter;

	WithdrawRecordViewHolder(ProjectWithdrawAdapter adapter) {
		this.adapter = adapter;
	}
}
