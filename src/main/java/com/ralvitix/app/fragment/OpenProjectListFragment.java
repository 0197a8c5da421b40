/*
 * Shows a paged list of projects, five per page, filtered by the "status" query value, which is
 * "1" unless setStatus changes it. loadProjects sends a method "115" request for the current page.
 * onSuccess records the total row count, replaces the list on page 1 and appends later pages. The
 * header and footer listeners drive paging through the package-visible page, loading and listView
 * fields. The first page is requested with a progress dialog as soon as the view is built.
 */
package com.ralvitix.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvitix.app.R;
import com.ralvitix.app.adapter.InvestedProAdapter;
import com.ralvitix.app.request.BiddingProjectListRequest;
import com.ralvitix.app.request.QueryString;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.response.Response;
import com.ralvitix.app.util.ToastUtils;
import com.ralvitix.app.widget.LazyloadListView;

import java.util.ArrayList;
import java.util.List;

public class OpenProjectListFragment extends BaseFragment {
	private InvestedProAdapter adapter = null;
	LazyloadListView listView;

	/**
	 * One-based page index sent with each request; onFailure rolls it back after a failed later
	 * page.
	 */
	int page = 1;
	private int pageSize = 5;
	private String status = "1";
	/**
	 * Total rows from the last successful response. While it is 0, loadNextPage refuses to page.
	 */
	private int totalRows = 0;

	boolean loading = false;

	/**
	 * For example, 5 shown of 12 moves page from 1 to 2 and returns true; 10 shown of 10 shows the
	 * no-more footer and returns false.
	 */
	final boolean loadNextPage() {
		if (adapter != null && adapter.getCount() < totalRows && !loading) {
			page++;
			return true;
		} else {
			listView.showNoMore();
			return false;
		}
	}

	private void setupViews(View view) {
		listView = (LazyloadListView) view.findViewById(R.id.project_list);

		this.adapter = new InvestedProAdapter(getActivity(), new ArrayList<>());
		listView.setAdapter(this.adapter);
		listView.finishRefresh();

		listView.setOnHeaderRefreshListener(new OpenProjectHeaderRefreshListener(this));
		listView.setOnFooterRefreshListener(new OpenProjectFooterRefreshListener(this));
	}

	void loadProjects(boolean showDialog) {

		// Set before sending and cleared in onSuccess or onFailure; callers, not this method,
		// check it.
		loading = true;
		BiddingProjectListRequest query = new BiddingProjectListRequest();
		query.setConditions("");
		query.setIndex(page);
		query.setOrderBy(0);
		query.setSize(pageSize);
		List<QueryString> queryStrings = new ArrayList<QueryString>();
		QueryString queryString = new QueryString();
		queryString.setKey("status");
		queryString.setVal(status);

		queryStrings.add(queryString);
		query.setQueryString(queryStrings);
		Request request = new Request();
		request.setQuery(query);
		request.setMethod("115");
		sendRequest(showDialog, request);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_open_pro_list,
				container, false);
		setupViews(view);
		loadProjects(true);

		return view;
	}

	/**
	 * Needs the view to exist, since adapter is made in setupViews. The status takes effect at
	 * once only on an empty first page.
	 */
	public void setStatus(String status) {
		this.status = status;

		if (page == 1 && adapter.getCount() < 1) {
			loadProjects(true);
		}
	}

	@Override
	public void onFailure(org.zalrefen.model.ApiRequest request, com.base.net.NetworkError error) {
		super.onFailure(request, error);

		loading = false;
		// A failed load-more is asked for again by the next one.
		if (page > 1) {
			page--;
		}
		if (error.hasMessage()) {
			ToastUtils.showToast(getActivity(), "" + error.getErrorMessage());
		}
		listView.finishRefresh();
		listView.loadComplete();
	}

	@Override
	public void onSuccess(org.zalrefen.model.ApiRequest request, org.zalrefen.model.ApiResponse<?> response) {
		super.onSuccess(request, response);
		loading = false;
		Response<?> listResponse = (Response<?>) response;

		List projects = (List) listResponse.getData();

		totalRows = listResponse.getPage().getRows();
		if (page == 1) {
			adapter.clear();
		}
		adapter.appendItems(projects);
		listView.finishRefresh();
		if (adapter.getCount() > 0) {
			listView.loadComplete();
		} else {
			listView.showNoMore();
		}
	}
}
