package com.ralvitix.app.adapter;

import android.widget.TextView;

/**
 * Holds the six text views of one invested-record row.
 */
class InvestedRecordViewHolder{

	public TextView firstText;
	public TextView secondText;
	public TextView thirdText;
	public TextView fourthText;
	public TextView fifthText;
	public TextView sixthText;
	final InvestedRecordAdapter adapter;
	
	InvestedRecordViewHolder(InvestedRecordAdapter adapter){
		this.adapter = adapter;
	}
}
