/*
 * Shows a paged list of bidding projects with countdowns in a lazy-loading list view. initViews
 * wires the header and footer listeners and asks for page 1. Each request carries pageIndex and a
 * page size of 10 under method 803. Replies arrive in onSuccess or onFailure: page 1 clears the
 * adapter, later pages append, and the reply's row total limits further paging. The loading flag
 * is set when sending and cleared in both callbacks, so pulls do not overlap.
 */
package com.ralvitix.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvitix.app.R;
import com.ralvitix.app.adapter.BiddingProjectAdapter;
import com.ralvitix.app.request.BiddingProjectListRequest;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.response.BiddingProjectListResponse;
import com.ralvitix.app.response.Response;
import com.ralvitix.app.util.ToastUtils;
import com.ralvitix.app.widget.LazyloadListView;

import java.util.ArrayList;
import java.util.List;

public class BiddingCountdownListFragment extends BaseFragment {
	LazyloadListView listView;
	private BiddingProjectAdapter adapter=null;
	int pageIndex=1;
	private int pageSize=10;
	private int totalCount=0;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.bidding_list_fragment, container, false);
		initViews(rootView);
		return rootView;
	}
	
	boolean loading;
	/**
	 * Called by the footer listener. It moves to the next page only when an adapter exists, fewer
	 * rows are shown than the server reported and no request is pending. For example, 10 shown of
	 * 25 moves pageIndex from 1 to 2 and returns true. Otherwise the list shows its no-more
	 * footer.
	 */
	final boolean loadMore(){
		if(adapter!=null&&totalCount>adapter.getCount()&&!loading){
			pageIndex++;
			return true;
		}
		listView.showNoMore();
		return false;
	}
	private void initViews(View rootView) {
		listView = (LazyloadListView)rootView.findViewById(R.id.list);
		adapter=new BiddingProjectAdapter(getActivity(), new ArrayList<BiddingProjectListResponse>());
		listView.setAdapter(adapter);
		listView.setOnHeaderRefreshListener(new BiddingHeaderRefreshListener(this));
		listView.setOnFooterRefreshListener(new BiddingFooterRefreshListener(this));
		requestBiddingList(true);
	}

	/**
	 * showDialog is passed straight to sendRequest. The first load and refreshIfEmpty pass true, and
	 * the pull listeners pass false.
	 */
	void requestBiddingList(boolean showDialog) {
		loading=true;
		BiddingProjectListRequest listRequest=new BiddingProjectListRequest();
		listRequest.setConditions("");
		listRequest.setIndex(pageIndex);
		listRequest.setOrderBy(0);
		listRequest.setSize(pageSize);
		listRequest.setQueryString(new ArrayList<>());
		
		Request request=new Request();
		request.setQuery(listRequest);
		request.setMethod("803");
		sendRequest(showDialog, request);
	}

	public void refreshIfEmpty(){
		// Reloads only when the list is on page 1 and empty, so a filled or paged list keeps its
		// rows.
		if(pageIndex==1&&adapter!=null&&adapter.getCount()<1)
		requestBiddingList(true);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(org.zalrefen.model.ApiRequest request, org.zalrefen.model.ApiResponse<?> response) {
		super.onSuccess(request, response);
		loading=false;
		Response<List<BiddingProjectListResponse>> listResponse=(Response<List<BiddingProjectListResponse>>) response;
		List<BiddingProjectListResponse> data=listResponse.getData();
		// Taken from the reply before the adapter changes, so the next loadMore compares against
		// the newest total.
		totalCount=response.getPage().getRows();
		if(pageIndex==1)
			adapter.clear();
		// 剩余秒数换算为结束时刻（毫秒）
		if(listResponse.getData() != null&&listResponse.getData().size()>0){
			// Every page is converted. For example, 90 s left at time T becomes T+90000 ms.
			for(int i=0;i < listResponse.getData().size();i++){
				// Only positive values are converted; zero or negative time left stays as
				// received.
				if(listResponse.getData().get(i).getTimeLeft()>0)
					listResponse.getData().get(i).setTimeLeft(listResponse.getData().get(i).getTimeLeft()*1000+System.currentTimeMillis());
			}
		}
		if(pageIndex==1)
			adapter.reset();
			
		adapter.addAll(data);
		listView.finishRefresh();
		if(adapter.getCount()>0)
			listView.loadComplete();
		else
			listView.showNoMore();
	}

	@Override
	public void onFailure(org.zalrefen.model.ApiRequest request, com.base.net.NetworkError error) {
		super.onFailure(request, error);
		loading=false;
		// A failed load-more is asked for again by the next one.
		if(pageIndex>1)
			pageIndex--;
		if (error.hasMessage())
			ToastUtils.showToast(getActivity(), error.getErrorMessage() + "");
		listView.loadComplete();
		listView.finishRefresh();
	}
}
