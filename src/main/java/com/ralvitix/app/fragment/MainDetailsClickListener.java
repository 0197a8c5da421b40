/*
 * Click handler for MainTabFragment's top-bar label that opens ProjectDetailsActivity with no
 * extras, using the fragment's activity as the context.
 */
package com.ralvitix.app.fragment;

import android.content.Intent;
import android.view.View;

import com.ralvitix.app.activity.ProjectDetailsActivity;

class MainDetailsClickListener implements View.OnClickListener {

	final MainTabFragment fragment;
	
	MainDetailsClickListener(MainTabFragment mainTabFragment) {
		fragment = mainTabFragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(),
				ProjectDetailsActivity.class);
		fragment.startActivity(intent);

	}
}
