/*
 * Click listener attached to each withdrawal row; its onClick takes no action, so tapping a row
 * changes nothing.
 */
package com.ralvitix.app.adapter;

import android.view.View;

class WithdrawRecordClickListener implements View.OnClickListener{
	final ProjectWithdrawAdapter adapter;
	
	WithdrawRecordClickListener(ProjectWithdrawAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
	}

}
