/*
 * Builds the home screen: top navigation, a focus-picture gallery, a banner pager and a short list
 * of bidding projects. The gallery and the list each read the local database cache first and ask
 * the server only when the cache is empty or unreadable. onSuccess tells the replies apart by
 * method suffix, "901" for pictures and "803" for projects. It shows each reply and writes it back
 * to the cache, with project times turned into absolute end times. Pull-to-refresh through
 * HomeRefreshListener sends the project request without looking at the cache.
 */
package com.ralvitix.app.fragment;

import android.app.Activity;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ralvitix.app.R;
import com.ralvitix.app.adapter.BiddingProjectAdapter;
import com.ralvitix.app.common.AppSettings;
import com.ralvitix.app.db.DaoManager;
import com.ralvitix.app.request.BiddingProjectListRequest;
import com.ralvitix.app.request.FocusPicRequest;
import com.ralvitix.app.request.QueryString;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.response.BiddingProjectListResponse;
import com.ralvitix.app.response.FocusPic;
import com.ralvitix.app.response.Response;
import com.ralvitix.app.util.ToastUtils;
import com.ralvitix.app.widget.GelleryPicView;
import com.ralvitix.app.widget.LazyloadListView;
import com.ralvitix.app.widget.TopNavigation;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

	private LazyloadListView listView;
	private GelleryPicView focusPicView;

	private BiddingProjectAdapter biddingAdapter = null;
	private TopNavigation topNavigation2;
	private ViewPager bannerPager;
	/**
	 * Set in onCreate; the register listeners build their intents with it.
	 */
	Activity hostActivity;
	/**
	 * Together with cursorOffset, read once by HomePageChangeListener when setupViews builds it.
	 */
	int cursorWidth;
	int cursorOffset = 0;
	int currentPage = 0;
	List<BiddingProjectListResponse> biddingProjects;
	/**
	 * Three drawable resource IDs; their count is the banner page count.
	 */
	int[] bannerImages = new int[] { R.drawable.ic_banner, R.drawable.ic_banner,
			R.drawable.ic_banner };

	/**
	 * Every call replaces any earlier adapter with a new empty one, and showNoMore is set because
	 * this list is not paged.
	 */
	public void loadBiddingProjects() {

		this.biddingAdapter = new BiddingProjectAdapter(getActivity(),
				new ArrayList<BiddingProjectListResponse>());
		this.listView.setAdapter(biddingAdapter);
		this.listView.showNoMore();

		// Show the cached projects if there are any, otherwise ask the server
		try {
			List<BiddingProjectListResponse> models = DaoManager.getHelper(getActivity(),
					BiddingProjectListResponse.class).getDao().queryAll();

			if (models != null && models.size() > 0) {
				biddingAdapter.clear();
				biddingAdapter.appendItems(models);
				this.listView.finishRefresh();
				this.listView.showNoMore();
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		BiddingProjectListRequest query = new BiddingProjectListRequest();
		query.setConditions("");
		query.setIndex(1);
		query.setOrderBy(0);
		// Index 1 with size 4 matches HomeRefreshListener, so a refresh fetches the same first
		// four projects.
		query.setSize(4);
		List<QueryString> queryStrings = new ArrayList<QueryString>();
		query.setQueryString(queryStrings);
		Request request = new Request();
		request.setQuery(query);
		request.setMethod("803");
		sendRequest(request);

	}

	/**
	 * Same cache-then-server order as loadBiddingProjects: cached pictures go straight to the
	 * gallery; otherwise an ad code 5 request is sent with method "901".
	 */
	public void loadFocusPics() {
		try {
			List<FocusPic> models = DaoManager.getHelper(getActivity(), FocusPic.class)
					.getDao().queryAll();

			if (models != null && models.size() > 0) {
				focusPicView.setFocusPic(models);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		FocusPicRequest query = new FocusPicRequest();
		query.setAdCode(5);
		Request request = new Request();
		request.setQuery(query);
		request.setMethod("901");
		sendRequest(request);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home, container, false);
		setupViews(view);

		// setupViews must run first because both loaders use listView and focusPicView.
		loadFocusPics();
		loadBiddingProjects();
		return view;
	}

	public void setupViews(View view) {
		// Without a token the right-hand label shows the register text; with one it is empty, and
		// onResume hides it.
		if (TextUtils.isEmpty(AppSettings.getInstance().getToken())) {
			setupTopNavWithRightIcon(view, getString(R.string.app_title),
					getString(R.string.main_right_btn1), 0);
		} else {
			setupTopNavWithRightIcon(view, getString(R.string.app_title), "", 0);
		}

		listView = (LazyloadListView) view.findViewById(R.id.listView);
		topNavigation2 = (TopNavigation) view.findViewById(R.id.topNavigation2);
		bannerPager = (ViewPager) view.findViewById(R.id.bannerPager);
		focusPicView = (GelleryPicView) view.findViewById(R.id.focusPicView);

		topNavigation.findViewById(R.id.nav_right_tv).setOnTouchListener(
				new HomeRegisterTouchListener(this));

		topNavigation.findViewById(R.id.nav_right_imgbtn).setVisibility(View.GONE);
		// Keeps a 2.74:1 width-to-height ratio: a 1080-pixel-wide screen gives 1080 / 2.74 =
		// 394.16, truncated to 394.
		double galleryHeight = AppSettings.getInstance().getDisplayMetrics().widthPixels
				/ 2.74;
		LinearLayout.LayoutParams liParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, (int) galleryHeight);

		focusPicView.setLayoutParams(liParams);

		bannerPager.setAdapter(new HomeBannerAdapter(this));
		// HomePageChangeListener computes its offsets in its constructor, so cursorOffset and
		// cursorWidth only take effect if set before this line.
		bannerPager.setOnPageChangeListener(new HomePageChangeListener(this));

		Button investmentBtn = (Button) view.findViewById(R.id.investmentBtn);
		investmentBtn.setOnClickListener(new HomeRegisterClickListener(this));

		listView.finishRefresh();
		listView.setOnHeaderRefreshListener(new HomeRefreshListener(this));
	}


	/**
	 * Shows the server message when there is one and ends pull-to-refresh; shown items and the
	 * cache stay as they were.
	 */
	@Override
	public void onFailure(org.zalrefen.model.ApiRequest request, com.base.net.NetworkError error) {
		super.onFailure(request, error);
		if (!TextUtils.isEmpty(error.getErrorMessage())) {
			ToastUtils.showToast(getActivity(), error.getErrorMessage());
		}

		listView.finishRefresh();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(org.zalrefen.model.ApiRequest request, org.zalrefen.model.ApiResponse<?> response) {
		super.onSuccess(request, response);

		// Replies are matched by the end of the method string, so each request type needs a
		// distinct suffix.
		if (request.getMethod().endsWith("901")) {
			Response<?> listResponse = (Response<?>) response;

			if (listResponse.getData() != null
					&& ((List<FocusPic>) listResponse.getData()).size() > 0) {
				focusPicView
						.setFocusPic((List<FocusPic>) listResponse.getData());
			}
			// insertAll also runs when the list is null or empty; any exception it throws is
			// printed and ignored.
			try {
				DaoManager.getHelper(getActivity(), FocusPic.class).getDao()
						.insertAll((List<FocusPic>) listResponse.getData());
			} catch (SQLException e) {

				e.printStackTrace();
			} catch (Exception e) {

				e.printStackTrace();
			}
		} else if (request.getMethod().endsWith("803")) {
			Response<?> listResponse = (Response<?>) response;
			biddingProjects = (List<BiddingProjectListResponse>) listResponse
					.getData();
			// The refresh indicator ends before the empty check, so an empty reply still stops it.
			this.listView.finishRefresh();
			if (listResponse.getData() != null
					&& ((List<BiddingProjectListResponse>) listResponse
							.getData()).size() > 0) {

				// Only a non-empty reply replaces the list and the cache; an empty one leaves both
				// untouched.
				this.biddingAdapter.clear();
				this.biddingAdapter.appendItems((List<BiddingProjectListResponse>) listResponse
						.getData());
				this.listView.showNoMore();

				try {

					// The cache is emptied and refilled, so after a successful insert it holds
					// just the last non-empty reply.
					DaoManager.getHelper(getActivity(), BiddingProjectListResponse.class)
							.getDao().deleteAll();
					// Turn the remaining seconds into an absolute end time before caching
					for (int i = 0; i < ((List<BiddingProjectListResponse>) listResponse
							.getData()).size(); i++) {
						// Only positive values are converted. For example, 90 seconds left becomes
						// 90 * 1000 + now, an end time 90 000 ms from now; 0 or less is stored
						// unchanged.
						if (((List<BiddingProjectListResponse>) listResponse
								.getData()).get(i).getTimeLeft() > 0) {

							((List<BiddingProjectListResponse>) listResponse
									.getData())
									.get(i)
									.setTimeLeft(
											((List<BiddingProjectListResponse>) listResponse
													.getData()).get(i)
													.getTimeLeft()
													* 1000
													+ System
															.currentTimeMillis());
						}
					}

					DaoManager
							.getHelper(getActivity(), BiddingProjectListResponse.class)
							.getDao()
							.insertAll((List<BiddingProjectListResponse>) listResponse
									.getData());
				} catch (SQLException e) {

					e.printStackTrace();
				} catch (Exception e) {

					e.printStackTrace();
				}
			}

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		hostActivity = getActivity();

	}

	@Override
	public void onResume() {
		super.onResume();

		// Checked on each resume, so the register label disappears once a token has been stored,
		// for example after returning from registration.
		if (TextUtils.isEmpty(AppSettings.getInstance().getToken())) {
			topNavigation.findViewById(R.id.nav_right_tv).setVisibility(
					View.VISIBLE);
		} else {
			topNavigation.findViewById(R.id.nav_right_tv).setVisibility(
					View.GONE);
		}
	}
}
