/*
 * Shows the bid result screen with an icon title and a confirm button whose click goes to
 * BidResultRecordsClickListener, given this activity.
 */
package com.ralvitix.app.activity;

import android.os.Bundle;
import android.widget.Button;

import com.ralvitix.app.R;

public class BidResultActivity extends TitleBarActivity {
	
    private Button btnConfirm;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invest_result);
		initTitleBarWithIcon(getString(R.string.bid_result));
		btnConfirm = (Button) findViewById(R.id.btn_ok);
		
		btnConfirm.setOnClickListener(new BidResultRecordsClickListener(this));
	}

}
