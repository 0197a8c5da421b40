/*
 * On a tap, opens ProjectDetailsActivity for the record's credit id, passed in a Bundle under
 * PROJECTID. BiddingProjectClickListener uses the same key, so both lists lead to one details
 * screen.
 */
package com.ralvitix.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvitix.app.activity.ProjectDetailsActivity;
import com.ralvitix.app.response.InvestedRecordResponse;

class InvestedRecordClickListener implements View.OnClickListener{

	final InvestedRecordAdapter adapter;
	final InvestedRecordResponse response;
	
	InvestedRecordClickListener(InvestedRecordAdapter adapter,InvestedRecordResponse response){
		this.adapter = adapter;
		this.response = response;
				
	}
	
	public void onClick(View v) {
		Bundle bundle= new Bundle();
		bundle.putInt("PROJECTID", response.getCreditId());
		Intent intent = new Intent(adapter.context, ProjectDetailsActivity.class);
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}	

}
