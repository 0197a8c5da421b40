/*
 * Shows a paged list of bid records for the project given in the PROJECT_ID extra, using method
 * "806" filtered by creditId. pageIndex, loading and totalRows are shared by loadPage, the two
 * callbacks and tryLoadMore. The header refresh and footer load-more listeners drive the paging.
 * Page 1 replaces the adapter's rows, and later pages append to them.
 */
package com.ralvitix.app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;

import com.ralvitix.app.R;
import com.ralvitix.app.adapter.BidRecordAdapter;
import com.ralvitix.app.request.BidRecordRequest;
import com.ralvitix.app.request.QueryString;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.response.BidRecordResponse;
import com.ralvitix.app.response.Response;
import com.ralvitix.app.util.ToastUtils;
import com.ralvitix.app.widget.LazyloadListView;

import java.util.ArrayList;
import java.util.List;

public class BidRecordsActivity extends TitleBarActivity {

	private LazyloadListView listView;
	private List<BidRecordResponse> records;

	private BidRecordAdapter adapter = null;
	private int projectId;
	/**
	 * One-based page number; a reply for page 1 clears the list before adding rows.
	 */
	int pageIndex = 1;
	private int pageSize = 10;
	/**
	 * Total row count reported by the server's page info, compared with the adapter count to
	 * decide whether more pages exist.
	 */
	private int totalRows = 0;
	/**
	 * True while a request is in flight; tryLoadMore refuses to advance the page meanwhile.
	 */
	boolean loading = false;

	@SuppressLint("ResourceAsColor")
	public void initViews() {
		initTitleBar(getString(R.string.bid_record), R.drawable.ic_left_arrow, 0);
		titleBar.setBackgroundColor(getResources().getColor(R.color.bright_blue));
		ImageView ivTopLeft = (ImageView) findViewById(R.id.nav_left_imgbtn);
		ivTopLeft.setImageDrawable(getResources().getDrawable(R.drawable.ic_left_arrow_white));
		titleBar.setMidTitleColor(R.color.white);

		projectId = getIntent().getExtras().getInt("PROJECT_ID");
		listView = (LazyloadListView) findViewById(R.id.lv_bid_records);
		adapter = new BidRecordAdapter(this, new ArrayList<BidRecordResponse>());
		listView.setAdapter(adapter);
		listView.setOnHeaderRefreshListener(new BidRecordsRefreshListener(this));
		listView.setOnFooterRefreshListener(new BidRecordsLoadMoreListener(this));
	}

	public void loadPage() {
		loading = true;

		BidRecordRequest request = new BidRecordRequest();

		request.setConditions("");
		request.setIndex(pageIndex);
		request.setOrderBy(0);
		request.setSize(pageSize);

		QueryString queryString = new QueryString();
		queryString.setKey("creditId");
		queryString.setVal("" + projectId);

		List<QueryString> queryStrings = new ArrayList<>();
		queryStrings.add(queryString);

		request.setQueryString(queryStrings);

		Request req = new Request();
		req.setMethod("806");
		req.setQuery(request);


		// The first page uses the one-argument loadData, and later pages call loadData with false.
		if (pageIndex > 1) {
			loadData(false, req);
		} else {
			loadData(req);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_bid_records);

		initViews();

		loadPage();
	}

	@Override
	public void onFailure(org.zalrefen.model.ApiRequest request, com.base.net.NetworkError error) {
		super.onFailure(request, error);
		loading = false;
		// A failed next page is asked for again by the next load-more, not skipped.
		if (pageIndex > 1) {
			// Stepping back keeps pageIndex on the last page that loaded, so it matches the
			// adapter contents.
			pageIndex--;
		}
		// The toast appears only when error.hasMessage() is true; the list is released from its refreshing
		// state either way.
		if (error.hasMessage()) {
			ToastUtils.showToast(BidRecordsActivity.this, "" + error.getErrorMessage());
		}
		listView.onRefreshComplete();
		listView.enableLoadMore();
	}

	@Override
	public void onSuccess(org.zalrefen.model.ApiRequest request, org.zalrefen.model.ApiResponse<?> response) {
		super.onSuccess(request, response);
		Response<List<BidRecordResponse>> result = (Response<List<BidRecordResponse>>) response;
		records = result.getData();
		loading = false;
		// totalRows is refreshed on every reply, so a changed server count takes effect at the
		// next load-more.
		totalRows = result.getPage().getRows();
		if (pageIndex == 1) {
			adapter.clearData();
		}
		adapter.addData(records);

		listView.onRefreshComplete();// 刷新完成

		// Load-more is enabled whenever any rows exist; tryLoadMore disables it once every row is
		// loaded.
		if (adapter.getCount() > 0) {
			listView.enableLoadMore();
		} else {
			listView.disableLoadMore();
		}
	}

	/**
	 * 还有未加载的记录时翻到下一页
	 */
	final boolean tryLoadMore() {
		// e.g. totalRows 25 with 20 rows shown moves to page 3; once 25 are shown, load-more is
		// disabled. It only advances pageIndex and returns true, leaving the caller to run
		// loadPage.
		if (adapter != null && adapter.getCount() < totalRows && !loading) {
			pageIndex++;
			return true;
		} else {
			listView.disableLoadMore();
			return false;
		}
	}

}
