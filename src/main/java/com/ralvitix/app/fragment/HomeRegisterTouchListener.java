/*
 * Touch handler for the home top-bar label. It opens UserRegisterActivity when no login token is
 * stored, without the isBackHome extra that the click handler adds.
 */
package com.ralvitix.app.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.ralvitix.app.activity.UserRegisterActivity;
import com.ralvitix.app.common.AppSettings;

class HomeRegisterTouchListener implements View.OnTouchListener {

	final HomeFragment home;

	HomeRegisterTouchListener(HomeFragment homeFragment) {
		home = homeFragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (TextUtils.isEmpty(AppSettings.getInstance().getToken())) {
			Intent intent = new Intent(home.hostActivity,
					UserRegisterActivity.class);
			home.startActivity(intent);
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}

}
