package com.ralvitix.app.fragment;

import android.content.Intent;
import android.view.View;

import com.ralvitix.app.activity.ProjectDetailsActivity;

/**
 * Opens the project details screen from the top bar text.
 */
class MainDetailsClickListener implements View.OnClickListener {

	final MainTabFragment home;
	
	MainDetailsClickListener(MainTabFragment mainTabFragment) {
		home = mainTabFragment;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(home.getActivity(),
				ProjectDetailsActivity.class);
		home.startActivity(intent);

	}
}
