package com.ralvitix.app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvitix.app.R;
import com.ralvitix.app.fragment.OpenBidListFragment;
import com.ralvitix.app.fragment.PendingBidListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 债权转让: two pages of the user's credits (method "116"), status "0" on the left tab and "1" on
 * the right; each page loads its own list.
 */
public class CreditorTransfectionActivity extends TitleBarActivity implements View.OnClickListener {
	LinearLayout tabLeft;
	LinearLayout tabRight;
	private TextView tabLeftText;
	private TextView tabRightText;
	private ViewPager viewPager;

	/**
	 * The order is fixed: index 0 is the left tab and 1 is the right. The pager adapter and the
	 * page listener read this list by position.
	 */
	List<Fragment> fragments = new ArrayList<Fragment>();

	/**
	 * The selected tab gets the white fill and orange text, the other the orange outline and black
	 * text.
	 */
	void selectTab(LinearLayout tab) {
		// Any view other than tabLeft is styled as the right tab.
		boolean left = tab == tabLeft;
		tabLeft.setBackgroundResource(left ? R.drawable.layer_left_white_full : R.drawable.layer_left_orange_line);
		tabRight.setBackgroundResource(left ? R.drawable.layer_right_orange_line : R.drawable.layer_right_white_full);
		tabLeftText.setTextColor(getResources().getColor(left ? R.color.color_orange_dot : R.color.color_black));
		tabRightText.setTextColor(getResources().getColor(left ? R.color.color_black : R.color.color_orange_dot));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_creditor_transfection);
		initTitleBarRight(getString(R.string.creditor_transfection_title), R.drawable.arrow_back, null);

		tabLeft = (LinearLayout) findViewById(R.id.creditor_tab_left);
		tabRight = (LinearLayout) findViewById(R.id.creditor_tab_right);
		tabLeftText = (TextView) findViewById(R.id.creditor_tab_left_label);
		tabRightText = (TextView) findViewById(R.id.creditor_tab_right_label);
		viewPager = (ViewPager) findViewById(R.id.creditor_pager);
		tabLeft.setOnClickListener(this);
		tabRight.setOnClickListener(this);

		// The page listener casts by position: 0 is the pending list, 1 the open list.
		fragments.add(new PendingBidListFragment());
		fragments.add(new OpenBidListFragment());
		// The adapter reads the fragments list through this activity, so the list is filled before
		// setAdapter.
		viewPager.setAdapter(new CreditorTransfectionPagerAdapter(this, getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(new CreditorTransfectionPageListener(this));
		// The pager starts on page 0 without calling the page listener, so the left tab's look is
		// set here.
		selectTab(tabLeft);
	}

	@Override
	public void onClick(View v) {
		// The page listener styles the tab and loads the page.
		viewPager.setCurrentItem(v == tabLeft ? 0 : 1);
	}
}
