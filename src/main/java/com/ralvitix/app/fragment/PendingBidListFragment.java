/*
 * Lists projects whose status query value starts as "0", five per page, through request 116, and
 * asks for page 1 as soon as the view is built. loadProjects sets the loading flag and both
 * callbacks clear it, so header and footer pulls are ignored while a request is pending. Page 1
 * replies replace the adapter contents and later pages append. The reply's row total decides
 * whether loadMore may continue.
 */
package com.ralvitix.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvitix.app.R;
import com.ralvitix.app.adapter.ProjectListAdapter;
import com.ralvitix.app.request.BiddingProjectListRequest;
import com.ralvitix.app.request.QueryString;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.response.Response;
import com.ralvitix.app.util.ToastUtils;
import com.ralvitix.app.widget.LazyloadListView;

import java.util.ArrayList;
import java.util.List;

public class PendingBidListFragment extends BaseFragment {
	private LazyloadListView listView;
	private ProjectListAdapter adapter=null;
	int pageIndex=1;
	private int pageSize=5;
	private String status="0";
	/**
	 * The total row count of the last reply, which bounds loadMore.
	 */
	private int totalCount=0;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.pending_list_fragment, container, false);
		initViews(rootView);
		loadProjects();
		return rootView;
	}
 
	boolean loading=false;
	/**
	 * Sends one query built from the current status and pageIndex; callers set pageIndex first.
	 * The loading flag stays set until onSuccess or onFailure runs.
	 */
	final void loadProjects() {
		loading=true;
		BiddingProjectListRequest listRequest=new BiddingProjectListRequest();
		listRequest.setConditions("");
		listRequest.setIndex(pageIndex);
		listRequest.setOrderBy(0);
		listRequest.setSize(pageSize);
		List<QueryString> queryStrings = new ArrayList<QueryString>();
		QueryString queryString = new QueryString();
		queryString.setKey("status");
		queryString.setVal(status);
		queryStrings.add(queryString);
		listRequest.setQueryString(queryStrings);
		
		Request request=new Request();
		request.setQuery(listRequest);
		request.setMethod("116");
		sendRequest(request);
	}
	
	/**
	 * With 5 of 12 rows shown and nothing pending, pageIndex goes from 1 to 2 and true is
	 * returned. With 12 of 12, the list shows the no-more footer and false is returned.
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
		adapter=new ProjectListAdapter(getActivity(), new ArrayList<>());
		listView.setAdapter(adapter);
		listView.setOnHeaderRefreshListener(new PendingBidHeaderRefreshListener(this));
		listView.setOnFooterRefreshListener(new PendingBidFooterRefreshListener(this));
	}
	
	/**
	 * Only an empty list still on page 1 is fetched again with the new status; otherwise the
	 * status waits for the next pull.
	 */
	public void setStatus(String status){
		this.status = status;
		if(pageIndex==1&&adapter.getCount()<1)loadProjects();
	}
	
	@Override
	public void onFailure(org.zalrefen.model.ApiRequest request, com.base.net.NetworkError error) {
		super.onFailure(request, error);
		loading=false;
		// A failed load-more is asked for again by the next one.
		if(pageIndex>1)
			pageIndex--;
		if(error.hasMessage())
			ToastUtils.showToast(getActivity(), error.getErrorMessage()+"");
		listView.loadComplete();
		listView.finishRefresh();
	}

	@Override
	public void onSuccess(org.zalrefen.model.ApiRequest request, org.zalrefen.model.ApiResponse<?> response) {
		super.onSuccess(request, response);
		loading=false;
		Response listResponse=(Response) response;
		List data=(List) listResponse.getData();
		totalCount=listResponse.getPage().getRows();
		if(pageIndex==1)
			adapter.clear();
		adapter.addAll(data);
		if(adapter.getCount()>0)listView.loadComplete();else listView.showNoMore();
		listView.finishRefresh();
	}

}
