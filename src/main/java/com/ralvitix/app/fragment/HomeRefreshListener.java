/*
 * Pull-to-refresh callback for the home project list. It sends the same method "803" request as
 * HomeFragment.loadBiddingProjects straight to the server, skipping the cache, and
 * HomeFragment.onSuccess shows the reply and rewrites the cache.
 */
package com.ralvitix.app.fragment;

import com.ralvitix.app.request.BiddingProjectListRequest;
import com.ralvitix.app.request.QueryString;
import com.ralvitix.app.request.Request;

import java.util.ArrayList;
import java.util.List;

class HomeRefreshListener implements org.zalrefen.request.ProgressListener {
	final HomeFragment home;
	
	HomeRefreshListener(HomeFragment homeFragment) {
		home = homeFragment;
	}

	@Override
	public void onProgress(org.zalrefen.request.RequestHandle source) {

		BiddingProjectListRequest query = new BiddingProjectListRequest();
		query.setConditions("");
		query.setIndex(1);
		query.setOrderBy(0);
		query.setSize(4);
		List<QueryString> queryStrings = new ArrayList<QueryString>();
		query.setQueryString(queryStrings);
		Request request = new Request();
		request.setQuery(query);
		request.setMethod("803");
		home.sendRequest(request);
	}

}
