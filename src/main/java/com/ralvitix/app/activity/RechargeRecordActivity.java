/*
 * Pages recharge records into a lazy-loading list. onCreate sends page 1 at once as a method "118"
 * request using a BiddingProjectListRequest, then registers the refresh and load-more listeners.
 * hasMore advances pageIndex while fewer rows are shown than the server's total and nothing is
 * loading. onSuccess clears the adapter on page 1 and appends on others; onFailure steps the index
 * back.
 */
package com.ralvitix.app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;

import com.base.net.NetworkError;
import com.ralvitix.app.R;
import com.ralvitix.app.adapter.RechargeRecordAdapter;
import com.ralvitix.app.request.BiddingProjectListRequest;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.response.Response;
import com.ralvitix.app.util.ToastUtils;
import com.ralvitix.app.widget.LazyloadListView;
import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

import java.util.ArrayList;
import java.util.Collection;

public class RechargeRecordActivity extends TitleBarActivity {
	private LazyloadListView listView;
	private RechargeRecordAdapter adapter = null;
	int pageIndex = 1;
	private int pageSize = 10;
	@SuppressWarnings("unused")
	private String sortOrder = "0";
	/**
	 * Server-side row count, updated on each success; it is 0 until then, so hasMore reports no
	 * more.
	 */
	private int totalRows = 0; 
	/**
	 * True from sending a request until its reply, so hasMore refuses to start a second page
	 * meanwhile.
	 */
	boolean loading = false;

	@Override
	@SuppressLint("ResourceAsColor")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge_record);
		initTitleBarRight(getString(R.string.title_chargerecord_name), R.drawable.icon_separator_number, null);
		titleBar.setBackgroundColor(this.getResources().getColor(R.color.title_bar_bg));
		((ImageView) findViewById(R.id.nav_left_imgbtn)).setImageDrawable(this.getResources().getDrawable(R.drawable.btn_back_w));
		titleBar.setMidTitleColor(R.color.title_bar_text_sel);
		listView = (LazyloadListView) findViewById(R.id.lv_recharge_record);
		adapter = new RechargeRecordAdapter(this, new ArrayList<>());
		listView.setAdapter(adapter);
		
		requestList(true);

		listView.setOnHeaderRefreshListener(new RechargeRecordRefreshListener(this));
		listView.setOnFooterRefreshListener(new RechargeRecordLoadMoreListener(this));
	}

	final void requestList(boolean showProgress) {
		BiddingProjectListRequest biddingProjectListRequest = new BiddingProjectListRequest();

		// Set before sending so a load-more during this request is refused.
		loading = true; 

		biddingProjectListRequest.setConditions("");
		biddingProjectListRequest.setIndex(pageIndex);
		biddingProjectListRequest.setOrderBy(Integer.valueOf(0));
		biddingProjectListRequest.setSize(pageSize);
		biddingProjectListRequest.setQueryString(new ArrayList<>());

		Request request = new Request();
		request.setQuery(biddingProjectListRequest);
		request.setMethod("118");

		loadData(showProgress, request);
	}

	/**
	 * Mutates pageIndex, so a true result must be followed by requestList. Example: 10 of 25 rows
	 * shown moves to page 2 and returns true.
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

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(ApiRequest request, ApiResponse<?> response) {
		super.onSuccess(request, response);

		loading = false; 

		Response<?> recordRes = (Response<?>) response;

		totalRows = recordRes.getPage().getRows();

		Collection responses = (Collection) recordRes.getData();
		// Null data keeps the current rows, even on page 1.
		if (responses != null) {
			if (pageIndex == 1) {
				adapter.clear();
			}
			adapter.addAll(responses);
		} 

		listView.finishRefresh(); 
		// An empty list after loading shows the no-more footer.
		if (adapter.getCount() > 0) { 
			listView.loadComplete();
		} else {
			listView.showNoMore();
		}
	}

	@Override
	public void onFailure(ApiRequest request, NetworkError error) {
		super.onFailure(request, error); 

		loading = false; 
		// A failed next page is asked for again by the next load-more, not skipped.
		if (pageIndex > 1) {
			pageIndex--;
		}

		if (error.hasMessage()) {
			ToastUtils.showToast(RechargeRecordActivity.this, error.getErrorMessage() + "");
		}
		listView.finishRefresh(); 
		listView.loadComplete(); 
	}
}
