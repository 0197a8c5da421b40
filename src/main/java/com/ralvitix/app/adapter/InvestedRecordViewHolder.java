/*
 * Holds the six text views of one InvestedRecordAdapter row (credit name, type, amount, rate,
 * deadline and creation time) plus that adapter.
 */
package com.ralvitix.app.adapter;

import android.widget.TextView;

class InvestedRecordViewHolder{

	public TextView creditNameText;
	public TextView creditTypeText;
	public TextView amountText;
	public TextView rateText;
	public TextView deadlineText;
	public TextView createTimeText;
	final InvestedRecordAdapter adapter;
	
	InvestedRecordViewHolder(InvestedRecordAdapter adapter){
		this.adapter = adapter;
	}
}
