/*
 * Lists projects whose status query value starts as "1", five per page, through request 116.
 * Nothing is fetched when the view is created; the first page comes when setStatus is called while
 * the list is still empty on page 1. Header and footer listeners reset or advance pageIndex, then
 * call loadProjects. In the replies, page 1 replaces the list and later pages append.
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

public class OpenBidListFragment extends BaseFragment {
	private LazyloadListView listView;
	private ProjectListAdapter adapter=null;
	int pageIndex=1;
	private int pageSize=5;
	private String status="1";
	/**
	 * The total row count of the last reply, which bounds loadMore.
	 */
	private int totalCount=0;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.pending_list_fragment, container, false);
		initViews(rootView);
		return rootView;
	}
 
	boolean loading=false;
	/**
	 * Builds one query from the current status field and pageIndex, then sends it. Callers set
	 * pageIndex first.
	 */
	final void loadProjects() {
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
	 * Advances only with an adapter, fewer rows shown than the server total and the loading flag
	 * clear. For example, 5 shown of 12 moves pageIndex to 2 and returns true. Otherwise it shows
	 * the no-more footer and returns false.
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
		listView.setOnHeaderRefreshListener(new OpenBidHeaderRefreshListener(this));
		listView.setOnFooterRefreshListener(new OpenBidFooterRefreshListener(this));
	}
	
	/**
	 * Stores the status for later requests but fetches at once only while the list is empty on
	 * page 1. A filled list keeps its rows until the next pull.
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
		listView.finishRefresh();
		listView.loadComplete();
		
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
		listView.finishRefresh();
		// A reply that leaves the list empty shows the no-more footer instead of completing the
		// load.
		if(adapter.getCount()>0)listView.loadComplete();else listView.showNoMore();
	}

}
