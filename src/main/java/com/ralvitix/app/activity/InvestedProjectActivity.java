/*
 * Shows open and closed invested projects as two fragments in a ViewPager, with two LinearLayouts
 * styled as tabs. Clicking a tab changes both tabs' backgrounds and text colours and moves the
 * pager to index 0 or 1. selectTab applies the same styling without moving the pager. Both network
 * callbacks only pass through to the base class.
 */
package com.ralvitix.app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.net.NetworkError;
import com.ralvitix.app.R;
import com.ralvitix.app.fragment.ClosedProjectListFragment;
import com.ralvitix.app.fragment.OpenProjectListFragment;
import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

import java.util.ArrayList;
import java.util.List;

public class InvestedProjectActivity extends TitleBarActivity implements View.OnClickListener{	
	LinearLayout tabLeft;
	LinearLayout tabRight;
	private TextView tabLeftText;
	private TextView tabRightText;
	private ViewPager viewPager;
	
	InvestedProjectPagerAdapter pagerAdapter;
	/**
	 * The order matters: index 0 must be the open-projects fragment and index 1 the closed one, to
	 * match the pager indexes onClick sets.
	 */
	List<Fragment> fragments = new ArrayList<Fragment>();

	/**
	 * Only restyles the tabs for the given layout's id and leaves the pager alone; any other id
	 * changes nothing.
	 */
	protected void selectTab(LinearLayout layout) {
		switch (layout.getId()) {
		case R.id.insted_open_btn:
			this.tabLeft.setBackgroundResource(R.drawable.layer_left_white_full);
			this.tabRight.setBackgroundResource(R.drawable.layer_right_orange_line);
			
			tabLeftText.setTextColor(this.getResources().getColor(R.color.color_orange_dot));
			tabRightText.setTextColor(this.getResources().getColor(R.color.color_black));				
			break;
			
		case R.id.insted_close_btn:
			this.tabLeft.setBackgroundResource(R.drawable.layer_left_orange_line);
			this.tabRight.setBackgroundResource(R.drawable.layer_right_white_full);
			
			tabLeftText.setTextColor(this.getResources().getColor(R.color.color_black));
			tabRightText.setTextColor(this.getResources().getColor(R.color.color_orange_dot));	
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onFailure(ApiRequest request, NetworkError error) {
		super.onFailure(request, error);

	}

	@Override
	public void onSuccess(ApiRequest request, ApiResponse<?> result) {
		super.onSuccess(request, result);
	}



	public void initViews() {
		initTitleBarRight(this.getString(R.string.txt_invested_project),
				R.drawable.arrow_back, null);
		
			((TextView) titleBar
					.findViewById(R.id.nav_title_tv))
					.setTextColor(this.getResources().getColor(R.color.color_black));
		
		tabLeft = (LinearLayout) findViewById(R.id.insted_open_btn);
		tabRight = (LinearLayout) findViewById(R.id.insted_close_btn);
		
		tabLeftText = (TextView) findViewById(R.id.insted_open_label);
		tabRightText = (TextView) findViewById(R.id.insted_close_label);
		viewPager = (ViewPager) findViewById(R.id.project_pager);
		
		tabLeft.setOnClickListener(this);
		tabRight.setOnClickListener(this);
		
		// Added in the same order as the tabs, left then right.
		fragments.add(new OpenProjectListFragment());
		fragments.add(new ClosedProjectListFragment());
		
		pagerAdapter = new InvestedProjectPagerAdapter(this, this.getSupportFragmentManager());
		
		this.viewPager.setAdapter(pagerAdapter);
		this.viewPager.setOnPageChangeListener(new InvestedProjectPageChangeListener(this));
	}
	
	@Override
	public void onClick(View v) {
		// Uses the same styling as selectTab for the clicked tab and then moves the pager to the
		// matching fragment index.
		switch (v.getId()) {
		case R.id.insted_open_btn:
			this.tabLeft.setBackgroundResource(R.drawable.layer_left_white_full);
			this.tabRight.setBackgroundResource(R.drawable.layer_right_orange_line);
			
			tabLeftText.setTextColor(this.getResources().getColor(R.color.color_orange_dot));
			tabRightText.setTextColor(this.getResources().getColor(R.color.color_black));	
			this.viewPager.setCurrentItem(0);
			break;
			
		case R.id.insted_close_btn:
			this.tabLeft.setBackgroundResource(R.drawable.layer_left_orange_line);
			this.tabRight.setBackgroundResource(R.drawable.layer_right_white_full);
			
			tabLeftText.setTextColor(this.getResources().getColor(R.color.color_black));
			tabRightText.setTextColor(this.getResources().getColor(R.color.color_orange_dot));	
			this.viewPager.setCurrentItem(1);
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invested_project);
	
		// initViews has to run after setContentView so that its findViewById calls find the tabs
		// and the pager.
		initViews();
	}
}
