/*
 * Caches the six text views of one ProjectListAdapter row, found once at inflation and reused each
 * time the row is recycled.
 */
package com.ralvitix.app.adapter;

import android.widget.TextView;

class CreditorTransViewHolder{
	public TextView creditName;
	public TextView creditType;
	public TextView createTime;
	public TextView principal;
	public TextView actualRepaymentDate;
	public TextView creditRate;
	final ProjectListAdapter adapter;

	CreditorTransViewHolder(ProjectListAdapter adapter){
		this.adapter = adapter;
	}
}
