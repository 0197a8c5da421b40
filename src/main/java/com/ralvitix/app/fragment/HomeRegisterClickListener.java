/*
 * Click handler for the home investment button. It opens UserRegisterActivity with isBackHome set
 * to true only when no login token is stored; with a token the click does nothing.
 */
package com.ralvitix.app.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ralvitix.app.activity.UserRegisterActivity;
import com.ralvitix.app.common.AppSettings;

class HomeRegisterClickListener implements View.OnClickListener {
	final HomeFragment home;
	
	HomeRegisterClickListener(HomeFragment homeFragment) {
		home = homeFragment;
	}

	@Override
	public void onClick(View v) {

		if (TextUtils.isEmpty(AppSettings.getInstance().getToken())) {
			Intent intent = new Intent(home.hostActivity,
					UserRegisterActivity.class);
			intent.putExtra("isBackHome", true);
			home.startActivity(intent);
		}
	}

}
