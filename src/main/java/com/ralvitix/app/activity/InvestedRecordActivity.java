/*
 * Shows the user's invested records as a paged list that grows when the footer is pulled.
 * requestRecords builds a query from page and pageSize, sets loading and passes it to loadData.
 * onSuccess and onFailure clear loading and store totalRows from the reply, and onSuccess either
 * replaces the list on page 1 or appends to it. loadMore advances page only while fewer rows are
 * shown than totalRows and no request is pending. onFailure steps page back so the failed page is
 * requested again.
 */
package com.ralvitix.app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;

import com.base.net.NetworkError;
import com.ralvitix.app.R;
import com.ralvitix.app.adapter.InvestedRecordAdapter;
import com.ralvitix.app.request.InvestedRecordRequest;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.response.Response;
import com.ralvitix.app.util.ToastUtils;
import com.ralvitix.app.widget.LazyloadListView;

import java.util.ArrayList;
import java.util.List;

import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

public class InvestedRecordActivity extends TitleBarActivity {


	private InvestedRecordAdapter adapter;

	/**
	 * One-based index of the last page requested. loadMore bumps it before a request is sent, so
	 * it can run one ahead of the rows actually shown.
	 */
	int page = 1;

	LazyloadListView listView;

	boolean loading = false;

	private int pageSize = 10;

	/**
	 * Total row count reported by the last reply, compared with the adapter count to decide
	 * whether another page exists.
	 */
	private int totalRows = 0;

	// Advances to the next page if more rows are available; the caller triggers the request
	final boolean loadMore() {
		boolean canLoadMore = false;
		// Example: with totalRows 25 and 20 rows shown, page goes from 2 to 3. Once all 25 are
		// shown, or while a request is still pending, the footer is disabled instead.
		if (adapter != null && (adapter.getCount() < totalRows) && !loading) {
			page++;
			canLoadMore = true;
		} else
			listView.disableLoadMore();
		return canLoadMore;
	}

	@Override
	public void onFailure(ApiRequest request, NetworkError error) {
		super.onFailure(request, error);
		// Clearing the flag here lets the footer trigger another page after a failed load, and
		// stepping back lets that load ask for the failed page again.
		loading = false;
		if (page > 1) {
			page--;
		}
		if (error.hasErrorMessage()) {
			ToastUtils.showToast(this, "" + error.getErrorMessage());
		}
		listView.onRefreshComplete();
		listView.enableLoadMore();
	}

	@Override
	public void onSuccess(ApiRequest request, ApiResponse<?> response) {
		super.onSuccess(request, response);
		loading = false;
		List list = (List) ((Response) response).getData();
		totalRows = response.getPage().getRows();
		// A reply for page 1 replaces the list rather than appending to it, so rows already shown
		// are not listed twice.
		if (page == 1) {
			adapter.clear();
		}
		adapter.appendItems(list);
		listView.onRefreshComplete();
		// An empty result leaves the footer disabled, since there is nothing after it to load.
		if (adapter.getCount() > 0) {
			listView.enableLoadMore();
		} else {
			listView.disableLoadMore();
		}
	}

	public void requestRecords(boolean showProgress) {
		loading = true;
		InvestedRecordRequest investRecordRequest = new InvestedRecordRequest();
		investRecordRequest.setConditions("");
		investRecordRequest.setIndex(page);
		investRecordRequest.setOrderBy(0);
		investRecordRequest.setSize(pageSize);
		investRecordRequest.setQueryString(new ArrayList<>());

		Request request = new Request();
		request.setMethod("117");
		request.setQuery(investRecordRequest);
		loadData(showProgress, request);
	}

	@SuppressLint("ResourceAsColor")
	public void initView() {
		initTitleBar(getString(R.string.invest_record), R.drawable.title_bottom_shadow, 0);
		titleBar.setBackgroundColor(getResources().getColor(R.color.titlebar_bg_color));
		ImageView backBtn = (ImageView) findViewById(R.id.nav_left_imgbtn);
		backBtn.setImageDrawable(getResources().getDrawable(R.drawable.nav_back_btn_selector));
		titleBar.setMidTitleColor(R.color.nav_title);
		listView = (LazyloadListView) this.findViewById(R.id.list_view);
		adapter = new InvestedRecordAdapter(this, new ArrayList<>());
		listView.setAdapter(adapter);
		listView.setOnHeaderRefreshListener(new InvestedRecordRefreshListener(this));
		listView.setOnFooterRefreshListener(new InvestedRecordLoadMoreListener(this));
	}

	public void loadFirstPage() {
		// Only loads when nothing has been fetched yet, so calling it again after data arrived
		// sends no second request.
		if (page == 1 && adapter.getCount() < 1)
			requestRecords(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invest_record);
		initView();
		loadFirstPage();
	}

}
