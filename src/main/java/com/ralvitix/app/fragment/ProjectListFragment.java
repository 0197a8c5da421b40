/*
 * Paged list of bidding projects shown in a LazyloadListView. Header and footer refresh listeners
 * built around this fragment reach requestProjects and loadNextPage, which share pageIndex,
 * totalRows and the loading flag with the response callbacks. A request sets loading and asks for
 * the current pageIndex with page size 10. onSuccess stores the total row count, replaces or
 * appends items and ends the refresh, while onFailure steps back a load-more and ends it too.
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
import com.base.net.NetworkError;

import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

import java.util.ArrayList;
import java.util.List;

public class ProjectListFragment extends BaseFragment {

    private BiddingProjectAdapter adapter = null;
    LazyloadListView listView;
    /**
     * One-based page number; when it is 1, the next response replaces the list.
     */
    int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Total rows from the last successful response; loadNextPage compares the adapter's count
     * against it.
     */
    private int totalRows = 0;
    /**
     * True from requestProjects until either callback returns.
     */
    boolean loading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_list,
                container, false);
        initViews(view);
        return view;
    }

    /*
     * 刷新列表
     */
    public void refreshProjects() {
        // Loads only while on the first page with an empty adapter; before initViews creates the
        // adapter, this does nothing.
        if (pageIndex == 1) {
            if (adapter != null && adapter.getCount() < 1)
                requestProjects(true);
        }
    }

    @Override
    public void onFailure(ApiRequest request, NetworkError error) {
        super.onFailure(request, error);
        loading = false;
        // A failed load-more is asked for again by the next one.
        if (pageIndex > 1)
            pageIndex--;

        if (error.shouldShowToast())
            ToastUtils.showToast(getActivity(), "" + error.getMessage());

        // Ends both the header refresh and the footer load.
        listView.finishRefresh();
        listView.loadComplete();
    }

    private void initViews(View view) {
        listView = (LazyloadListView) view.findViewById(R.id.project_list_view);

        adapter = new BiddingProjectAdapter(getActivity(),
                new ArrayList<BiddingProjectListResponse>());
        listView.setAdapter(adapter);
        listView
                .setOnHeaderRefreshListener(new ProjectListHeaderRefreshListener(
                        this));
        listView.setOnFooterRefreshListener(new ProjectListFooterRefreshListener(this));
    }

    /**
     * E.g. totalRows 25 with 20 shown and nothing loading moves pageIndex from 2 to 3 and returns
     * true, leaving the request to the caller; 25 of 25 shows the no-more footer and returns
     * false.
     */
    final boolean loadNextPage() {
        if (adapter != null && adapter.getCount() < totalRows && !loading) {
            pageIndex++;
            return true;
        } else
            listView.showNoMore();
        return false;
    }

    @Override
    public void onSuccess(ApiRequest request, ApiResponse<?> response) {
        super.onSuccess(request, response);

        loading = false;
        Response<?> resp = (Response<?>) response;
        // Same list object as resp.getData(), so the deadline conversion below changes the very
        // items that get added.
        List<BiddingProjectListResponse> collection = (List<BiddingProjectListResponse>) resp.getData();

        // Updated on every page, so the latest count bounds loadNextPage.
        totalRows = resp.getPage().getRows();

        // Page 1 replaces the list. The items of every page get their remaining seconds turned
        // into an absolute deadline in milliseconds, e.g. 60 s becomes now + 60000.
        if (pageIndex == 1)
            adapter.clear();

        if (resp.getData() != null && ((List<BiddingProjectListResponse>) resp.getData()).size() > 0)
            for (int i = 0; i < ((List<BiddingProjectListResponse>) resp.getData())
                    .size(); i++) {
                // Only positive values are converted; zero or negative times stay as received.
                if (((List<BiddingProjectListResponse>) resp.getData()).get(i)
										.getTimeLeft() > 0) {
					/*
					 * 后台返回的是秒数，需转换成毫秒
					 */
                    ((List<BiddingProjectListResponse>) resp.getData()).get(i)
                            .setTimeLeft(
                                    ((List<BiddingProjectListResponse>) resp
                                            .getData()).get(i).getTimeLeft()
                                            * 1000l + System.currentTimeMillis());
                }
            }

        // On page 1, clear runs before the items are converted and reset runs after.
        if (pageIndex == 1)
            adapter.reset();
        adapter.addAll(collection);

        listView.finishRefresh();

        // An empty result shows the no-more footer instead of the load-complete state.
        if (adapter.getCount() > 0)
            listView.loadComplete();
        else
            listView.showNoMore();
    }

    void requestProjects(boolean showDialog) {
        // Set before sending; onSuccess and onFailure clear it, and loadNextPage refuses to
        // advance while it is set.
        loading = true;
        BiddingProjectListRequest projectListRequest = new BiddingProjectListRequest();
        // Empty conditions, order 0, the current page and size 10, with an empty query-string
        // list.
        projectListRequest.setConditions("");

        projectListRequest.setIndex(pageIndex);
        projectListRequest.setOrderBy(0);
        projectListRequest.setSize(pageSize);

        ArrayList<com.ralvitix.app.request.QueryString> q = new ArrayList<com.ralvitix.app.request.QueryString>();
        projectListRequest.setQueryString(q);

        final Request request = new Request();
        request.setQuery(projectListRequest);
        // Method code 801; the reply comes back to this fragment's onSuccess or onFailure.
        request.setMethod("801");
        this.sendRequest(showDialog, request);
    }
}
