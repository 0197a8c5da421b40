/*
 * Hosts a two-page content pager with a tab bar. A tab click only moves the pager;
 * MainPageChangeListener then restyles the tabs through updateTabs and refreshes the selected
 * child page. The child fragments live in the pages list, which survives rebuilding the view and
 * reaches TabPagerAdapter along with the child fragment manager. The top-bar label opens the
 * project details screen through MainDetailsClickListener.
 */
package com.ralvitix.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvitix.app.R;
import com.ralvitix.app.main.MainBottom;

import java.util.ArrayList;
import java.util.List;

public class MainTabFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Built in initViews from the BaseFragment activity, again each time the view is created.
	 */
	public MainBottom mainBottom;
	TabPagerAdapter pagerAdapter;
	/**
	 * homeTab and projectTab are read by MainPageChangeListener and passed to updateTabs.
	 */
	LinearLayout homeTab;
	LinearLayout projectTab;
	private LinearLayout thirdTab;
	private ViewPager contentPager;

	private ImageView homeIcon;
	private ImageView projectIcon;
	private ImageView thirdIcon;
	/**
	 * Index order is relied on: 0 must be BiddingCountdownListFragment and 1 ProjectListFragment,
	 * because MainPageChangeListener casts by position.
	 */
	List<Fragment> pages = new ArrayList<Fragment>();
	private TextView homeLabel;
	private TextView projectLabel;
	private TextView thirdLabel;

	private void initViews(View view) {
		setupTopNavWithRightIcon(view, getString(R.string.arrow_credit_circle), null,
				0);

		// The right-hand image button is hidden; only the text label keeps a click action.
		topNavigation.findViewById(R.id.nav_right_imgbtn).setVisibility(View.GONE);
		this.contentPager = (ViewPager) view.findViewById(R.id.contentPager);

		this.mainBottom = new MainBottom(this.activity);

		// The pages stay in this fragment's own manager when its view is built again.
		if (pages.isEmpty()) {
			pages.add(new BiddingCountdownListFragment());
			pages.add(new ProjectListFragment());
		}
		// A new adapter is made on every view rebuild, bound to this fragment and its child
		// fragment manager.
		this.pagerAdapter = new TabPagerAdapter(this, getChildFragmentManager());

		this.homeTab = (LinearLayout) view.findViewById(R.id.homeTab);
		this.projectTab = (LinearLayout) view.findViewById(R.id.projectTab);
		this.homeIcon = (ImageView) view.findViewById(R.id.homeTabIcon);
		this.projectIcon = (ImageView) view.findViewById(R.id.projectTabIcon);
		this.thirdIcon = (ImageView) view.findViewById(R.id.thirdTabIcon);

		this.homeLabel = (TextView) view.findViewById(R.id.homeLabel);
		this.projectLabel = (TextView) view.findViewById(R.id.projectLabel);
		this.thirdLabel = (TextView) view.findViewById(R.id.thirdLabel);
		// Only the home and project tabs get this fragment as their click listener.
		this.homeTab.setOnClickListener(this);
		this.projectTab.setOnClickListener(this);
		topNavigation.findViewById(R.id.nav_right_tv).setOnClickListener(
				new MainDetailsClickListener(this));
		this.contentPager.setAdapter(pagerAdapter);

		// Tab styling follows page selection through this listener, so tab clicks need not restyle
		// the first two tabs themselves.
		this.contentPager.setOnPageChangeListener(new MainPageChangeListener(
				this));

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Reuse the already inflated view, detaching it from its old parent first
		if (this.rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}

		// A new view is inflated on every call and replaces rootView; the detached old view is
		// returned only if inflation throws InflateException.
		try {
			this.rootView = inflater.inflate(R.layout.fragment_main_bottom,
					container, false);

			initViews(rootView);
		} catch (InflateException e) {
		}
		return this.rootView;
	}

	/**
	 * Only passes the result to the base class.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}


	/**
	 * Picks the styling by the view's id, so any view with a matching id works and other ids
	 * change nothing. For example, projectTab gives the project icon its hover image and a white
	 * label, while home and third turn dark gray.
	 */
	public void updateTabs(View v) {
		switch (v.getId()) {
		case R.id.homeTab:
			this.homeTab.setBackgroundResource(R.drawable.main_left_tab_bg);
			this.projectTab
					.setBackgroundResource(R.drawable.main_tab_center_bg);
			this.homeIcon.setBackgroundResource(R.drawable.ic_home_hover);
			this.homeLabel.setTextColor(getResources().getColor(R.color.white));
			this.projectIcon.setBackgroundResource(R.drawable.ic_publish);
			this.projectLabel.setTextColor(getResources().getColor(R.color.dark_gray));
			this.thirdIcon.setBackgroundResource(R.drawable.ic_default);
			this.thirdLabel.setTextColor(getResources().getColor(R.color.dark_gray));
			break;

		case R.id.projectTab:
			this.homeTab
					.setBackgroundResource(R.drawable.left_layout_bg_no);
			this.projectTab.setBackgroundResource(R.drawable.main_right_tab_bg);
			this.homeIcon.setBackgroundResource(R.drawable.ic_home);
			this.homeLabel.setTextColor(getResources().getColor(R.color.dark_gray));
			this.projectIcon.setBackgroundResource(R.drawable.ic_publish_hover);
			this.projectLabel.setTextColor(getResources().getColor(R.color.white));
			this.thirdIcon.setBackgroundResource(R.drawable.ic_default);
			this.thirdLabel.setTextColor(getResources().getColor(R.color.dark_gray));
			break;

		case R.id.thirdTab:
			this.homeTab
					.setBackgroundResource(R.drawable.left_layout_bg_no);
			this.projectTab.setBackgroundResource(R.drawable.mid_bg_no);
			this.thirdTab.setBackgroundResource(R.drawable.main_right_tab_bg);
			this.homeIcon.setBackgroundResource(R.drawable.ic_home);
			this.homeLabel.setTextColor(getResources().getColor(R.color.dark_gray));
			this.projectIcon.setBackgroundResource(R.drawable.ic_publish);
			this.projectLabel.setTextColor(getResources().getColor(R.color.dark_gray));
			this.thirdIcon.setBackgroundResource(R.drawable.ic_default_hover);
			this.thirdLabel.setTextColor(getResources().getColor(
					R.color.linear_background3));
			break;
		}
	}


	/**
	 * Both network callbacks only delegate to BaseFragment.
	 */
	@Override
	public void onFailure(org.zalrefen.model.ApiRequest request, com.base.net.NetworkError error) {
		super.onFailure(request, error);
	}

	@Override
	public void onSuccess(org.zalrefen.model.ApiRequest request, org.zalrefen.model.ApiResponse<?> response) {
		super.onSuccess(request, response);
	}

	/**
	 * Home and project clicks just set the pager item, and their styling arrives via
	 * onPageSelected; the third tab is styled here directly before moving to item 2.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.homeTab:
			contentPager.setCurrentItem(0);
			break;
		case R.id.projectTab:
			contentPager.setCurrentItem(1);
			break;
		case R.id.thirdTab:
			this.homeTab.setBackgroundResource(R.drawable.left_layout_bg_no);
			this.projectTab
					.setBackgroundResource(R.drawable.mid_bg_no);
			this.thirdTab.setBackgroundResource(R.drawable.main_right_tab_bg);
			this.homeIcon.setBackgroundResource(R.drawable.ic_home);
			this.homeLabel.setTextColor(getResources().getColor(R.color.dark_gray));
			this.projectIcon.setBackgroundResource(R.drawable.ic_publish);
			this.projectLabel.setTextColor(getResources().getColor(R.color.dark_gray));
			this.thirdIcon.setBackgroundResource(R.drawable.ic_default_hover);
			this.thirdLabel
					.setTextColor(getResources().getColor(R.color.linear_background3));
			contentPager.setCurrentItem(2);
			break;

		}

	}
}
