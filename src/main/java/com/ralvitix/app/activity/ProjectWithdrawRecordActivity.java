/*
 * Pages withdrawal records into a lazy-loading list. onCreate builds the views, and loadFirstPage
 * sends page 1 as a method "119" request. Header and footer listener objects drive further
 * requests. hasMore advances pageIndex only while fewer rows are shown than the server's total and
 * no request is in flight. onSuccess clears the adapter on page 1 and appends on other pages;
 * onFailure steps the index back.
 */
package com.ralvitix.app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;

import com.base.net.NetworkError;
import com.ralvitix.app.R;
import com.ralvitix.app.adapter.ProjectWithdrawAdapter;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.request.WithdrawRecordRequest;
import com.ralvitix.app.response.Response;
import com.ralvitix.app.util.ToastUtils;
import com.ralvitix.app.widget.LazyloadListView;
import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ProjectWithdrawRecordActivity extends TitleBarActivity {
	private ProjectWithdrawAdapter adapter;

	LazyloadListView listView;

	/**
	 * One-based page number, shared by hasMore, requestRecords and both response handlers.
	 */
	int pageIndex = 1;

	private int pageSize = 10; 

	/**
	 * Server-side row count from the last success; it is 0 before that, so hasMore reports no
	 * more.
	 */
	private int totalRows = 0;

	/**
	 * True from sending a request until its reply, so hasMore refuses to start a second page
	 * meanwhile.
	 */
	boolean loading = false;

	@SuppressLint("ResourceAsColor")
	public void initViews() {
		initTitleBar(this.getString(R.string.text_cas_no_name),
				R.drawable.icon_separator_number, 0);
		titleBar.setBackgroundColor(this.getResources().getColor(R.color.title_bar_bg));
		((ImageView) findViewById(R.id.nav_left_imgbtn)).setImageDrawable(this
				.getResources().getDrawable(R.drawable.btn_back_w));
		
		titleBar.setMidTitleColor(R.color.title_bar_text_sel);

		listView = (LazyloadListView) findViewById(R.id.lv_peoject_withdraw_record);

		adapter = new ProjectWithdrawAdapter(this,
				new ArrayList<>());

		listView.setAdapter(adapter);

		listView.setOnHeaderRefreshListener(new WithdrawRecordRefreshListener(
				this));

		listView.setOnFooterRefreshListener(new WithdrawRecordLoadMoreListener(
				this));
	}

	public void loadFirstPage() {
		// Only a fresh, empty list triggers the first request, so repeated calls do not load page
		// 1 twice.
		if (pageIndex == 1 && adapter.getCount() < 1) {
			requestRecords(true);
		}
	}

	public void requestRecords(boolean showProgress) {
		loading = true; 

		WithdrawRecordRequest withdrawRecordRequest = new WithdrawRecordRequest();
		withdrawRecordRequest.setConditions("");
		withdrawRecordRequest.setIndex(pageIndex);
		withdrawRecordRequest.setOrderBy(0);
		withdrawRecordRequest.setSize(pageSize);
		withdrawRecordRequest.setQueryString(new ArrayList<>());

		Request request = new Request();
		request.setMethod("119");
		request.setQuery(withdrawRecordRequest);

		loadData(showProgress, request);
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
			ToastUtils.showToast(ProjectWithdrawRecordActivity.this, error.getErrorMessage() + "");
		}

		listView.finishRefresh(); 
		listView.loadComplete(); 
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(ApiRequest request, ApiResponse<?> response) {
		super.onSuccess(request, response);

		loading = false; 

		List responses = (List) ((Response<?>) response)
				.getData();

		totalRows = response.getPage().getRows();

		// Page 1 replaces the list, covering pull-to-refresh; later pages append.
		if (pageIndex == 1) {
			adapter.clear();
		}

		adapter.addAll((Collection) responses);

		listView.finishRefresh(); 

		// An empty result after loading shows the no-more footer instead of the load-complete
		// state.
		if (adapter.getCount() > 0) { 
			listView.loadComplete();
		} else {
			listView.showNoMore();
		}
	}

	/**
	 * Mutates pageIndex, so a true result must be followed by a request. Example with 10 rows per
	 * page: 20 shown of 35 moves from page 2 to 3 and returns true; 35 shown returns false and
	 * shows the no-more footer.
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
		
		setContentView(R.layout.activity_project_table);

		initViews(); 

		loadFirstPage();
	}
}
