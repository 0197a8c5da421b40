/*
 * Back-button handler for the authorization page: a click finishes the activity hosting the
 * MyAuthPageAdapter it was given.
 */
package com.ralvitix.app.adapter;

import android.view.View;

class BackClickListener implements View.OnClickListener{

	final MyAuthPageAdapter adapter;
	
	BackClickListener(MyAuthPageAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		adapter.getActivity().finish();
	}

}
