/*
 * Shows fund-flow records in a paged LazyloadListView. requestDetails sends method "120" for the
 * current page with 10 rows per page. onSuccess stores the total row count, clears the adapter on
 * page 1 and appends the rows. loadNextPage moves the page forward before a load, and onFailure
 * moves it back. The loading flag, set by requestDetails and cleared by both callbacks, stops
 * overlapping page bumps. Header refresh and footer load-more are handled by separate listener
 * classes that receive this activity.
 */
package com.ralvitix.app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.base.net.NetworkError;
import com.ralvitix.app.R;
import com.ralvitix.app.adapter.FundDetailsAdapter;
import com.ralvitix.app.request.FundDetailsRequest;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.response.Response;
import com.ralvitix.app.util.ToastUtils;
import com.ralvitix.app.widget.LazyloadListView;
import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FundDetailsActivity extends TitleBarActivity {
	LazyloadListView listView;
	private FundDetailsAdapter adapter = null;

	/**
	 * Page numbers start at 1, and page 1 is the only page that replaces the list instead of
	 * extending it.
	 */
	int page = 1;
	private int pageSize = 10;
	private int totalRows = 0;

	boolean loading = false;

	/**
	 * 加载更多
	 */
	final boolean loadNextPage() {
		// Returns true and advances the page only when there are fewer items than totalRows and no
		// load is running. With 10 items and 25 total rows, page goes from 1 to 2. In every other
		// case it shows no-more and returns false, and it never sends a request itself.
		if (adapter != null) {

			if (adapter.getCount() < totalRows) {
				if (!loading) {
					// page is bumped before the request; a failed load steps it back in onFailure.
					page++;
					return true;
				}
			}
		}

		listView.showNoMore();
		return false;
	}

	@Override
	public void onFailure(ApiRequest request, NetworkError error) {
		super.onFailure(request, error);
		loading = false;
		// A failed next page is asked for again by the next load-more, not skipped.
		if (page > 1) {
			page--;
		}
		if (error.hasMessage() && !TextUtils.isEmpty(error.getErrorMessage())) {
			ToastUtils.showToast(this, "" + error.getErrorMessage());
		}
		listView.finishRefresh();
		listView.loadComplete();
	}

	@Override
	public void onSuccess(ApiRequest request, ApiResponse<?> result) {
		super.onSuccess(request, result);
		loading = false;

		Response<?> response = (Response<?>) result;
		List orders = (List) response.getData();
		// totalRows comes from the reply's page information and is the upper bound that
		// loadNextPage checks against.
		totalRows = response.getPage().getRows();

		if (page == 1) {
			adapter.clear();
		}
		adapter.appendItems((Collection) orders);

		listView.finishRefresh();
		// If the list is still empty after this reply, the footer shows no-more instead of an idle
		// load state.
		if (adapter.getCount() > 0) {
			listView.loadComplete();
		} else {
			listView.showNoMore();
		}
	}

	/**
	 * 获取资金流水
	 */
	public void requestDetails(boolean background) {
		// Set before sending; onSuccess and onFailure both clear it, whatever the outcome.
		loading = true;
		FundDetailsRequest fundDetailsRequest = new FundDetailsRequest();
		fundDetailsRequest.setConditions("");
		fundDetailsRequest.setIndex(page);
		fundDetailsRequest.setOrderBy(0);
		fundDetailsRequest.setSize(pageSize);
		fundDetailsRequest.setQueryString(new ArrayList<>());

		Request request = new Request();
		request.setMethod("120");
		request.setQuery(fundDetailsRequest);
		loadData(background, request);
	}

	@SuppressLint("ResourceAsColor")
	public void initViews() {
		initTitleBar(this.getString(R.string.txt_fund_flow), R.drawable.arrow_back,
				0);
		titleBar.setBackgroundColor(this.getResources().getColor(R.color.color_orange));
		ImageView imageView = (ImageView) this
				.findViewById(R.id.nav_left_imgbtn);
		imageView.setImageDrawable(this.getResources().getDrawable(R.drawable.arrow_white));
		titleBar.setMidTitleColor(R.color.color_white);
		listView = (LazyloadListView) findViewById(R.id.listView);
		adapter = new FundDetailsAdapter(FundDetailsActivity.this,
				new ArrayList<>());
		listView.setAdapter(adapter);
		listView.setOnHeaderRefreshListener(new FundDetailsRefreshListener(this));
		listView.setOnFooterRefreshListener(new FundDetailsLoadMoreListener(this));

	}

	public void loadInitialData() {
		// Loads in the background only when still on page 1 with an empty adapter, so a list that
		// already holds rows is not fetched again.
		if (page == 1) {
			if (adapter.getCount() < 1) {
				requestDetails(true);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund_details);
		initViews();
		loadInitialData();
	}
}
