package com.ralvitix.app.activity;

import android.os.Bundle;
import android.widget.GridView;

import com.ralvitix.app.R;
import com.ralvitix.app.adapter.ContractImageAdapter;
import com.ralvitix.app.response.ContractList;
import com.ralvitix.app.util.AppConfig;

import java.util.ArrayList;

/**
 * 债权列表: the contract pictures of the project last shown in the project details (AppConfig
 * holds them from method "802"); tapping one opens it full screen.
 */
public class CreditListActivity extends TitleBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_credit_list);
		initTitleBarRight(getString(R.string.credit_list_title), R.drawable.arrow_back, null);
		GridView grid = (GridView) findViewById(R.id.credit_list_grid);
		grid.setEmptyView(findViewById(android.R.id.empty));
		// AppConfig.contracts may still be null when nothing has come from "802". An empty list is
		// passed instead, so the grid shows the empty view.
		grid.setAdapter(new ContractImageAdapter(AppConfig.contracts != null ? AppConfig.contracts
				: new ArrayList<ContractList>(), this));
	}
}
