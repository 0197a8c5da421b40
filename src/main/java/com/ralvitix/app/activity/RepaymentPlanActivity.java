/*
 * Lists the repayment plan of the project whose id arrives in the "PROJECT_ID" extra, which
 * ProjectDetailsActivity sets. onCreate builds the list and calls loadPlans, which sends a method
 * "810" request keyed by that id. onSuccess clears the adapter when pageIndex is 1, then appends
 * the plans. The refresh and load-more listeners use the same loading flag and hasMore check as
 * the other record lists.
 */
package com.ralvitix.app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;

import com.base.net.NetworkError;
import com.ralvitix.app.R;
import com.ralvitix.app.adapter.RepaymentPlanAdapter;
import com.ralvitix.app.request.RepaymentPlanRequest;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.response.RepaymentPlanResponse;
import com.ralvitix.app.response.Response;
import com.ralvitix.app.util.ToastUtils;
import com.ralvitix.app.widget.LazyloadListView;
import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

import java.util.ArrayList;
import java.util.List;

public class RepaymentPlanActivity extends TitleBarActivity {
	private RepaymentPlanAdapter adapter = null;

	private int projectId;

	LazyloadListView listView;

	private List<RepaymentPlanResponse> plans;

	int pageIndex = 1;

	private int pageSize = 10;

	private int totalRows = 0;

	boolean loading = false;

	@SuppressLint("ResourceAsColor")
	public void initViews() {
		initTitleBar(this.getString(R.string.text_paym_no_name),
				R.drawable.icon_separator_number, 0);
		titleBar.setBackgroundColor(this.getResources().getColor(
				R.color.t_d2695f));
		((ImageView) findViewById(R.id.nav_left_imgbtn)).setImageDrawable(this
				.getResources().getDrawable(R.drawable.btn_back_w));

		titleBar.setMidTitleColor(R.color.title_bar_text_sel);

		// Read here rather than in onCreate, so initViews must run before loadPlans.
		projectId = this.getIntent().getExtras().getInt("PROJECT_ID");

		listView = (LazyloadListView) findViewById(R.id.lv_payment_mins);

		adapter = new RepaymentPlanAdapter(this,
				new ArrayList<RepaymentPlanResponse>());
		listView.setAdapter(adapter);
		listView.setOnHeaderRefreshListener(new RepaymentPlanRefreshListener(
				this));
		listView.setOnFooterRefreshListener(new RepaymentPlanLoadMoreListener(
				this));
	}

	/**
	 * The request carries only the project id, with no page index or size.
	 */
	public void loadPlans() {
		loading = true; 

		RepaymentPlanRequest planRequest = new RepaymentPlanRequest();
		planRequest.setId(projectId);

		Request request = new Request();

		request.setMethod("810");
		request.setQuery(planRequest);

		loadData(request);
	}

	@Override
	public void onFailure(ApiRequest request, NetworkError error) {
		super.onFailure(request, error);

		loading = false; 

		if (error.hasMessage()) {
			ToastUtils.showToast(RepaymentPlanActivity.this, error.getErrorMessage() + "");
		}

		listView.finishRefresh();

		listView.loadComplete();

	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(ApiRequest request, ApiResponse<?> response) {
		super.onSuccess(request, response);

		// Keeps the latest reply's plans in a field as well as adding them to the adapter.
		this.plans = ((Response<List<RepaymentPlanResponse>>) response)
				.getData();
		
		loading = false; 

		// Page 1 replaces the list, so a refresh does not duplicate rows.
		if (pageIndex == 1) {
			adapter.clear();
		}
		
		adapter.addAll(this.plans);

		listView.finishRefresh();
		listView.loadComplete();
	}

	/**
	 * Mutates pageIndex on a true result; returns false and shows the no-more footer when rows
	 * already cover totalRows or a request is in flight.
	 */
	final boolean hasMore() {
		boolean result = false; 

		if (adapter == null || adapter.getCount() >= totalRows || loading) { 
			listView.showNoMore();
		} else {
			pageIndex++;
			result = true;
		}

		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_repayment_table);

		this.initViews();
		loadPlans();
	}
}
