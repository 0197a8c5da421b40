/*
 * Shows the newly registered account name from the "name" extra and gives the confirm button an
 * open-account listener. Any result returned to this screen, and any back press, starts the login
 * screen and finishes this one.
 */
package com.ralvitix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.ralvitix.app.R;
import com.ralvitix.app.util.AppConfig;

public class RegisterResultActivity extends TitleBarActivity {

	/**
	 * The API base plus "/500?token=", ending with the token parameter so a token can be appended.
	 */
	String webUrl = AppConfig.apiUrl + "/500?token=";

	private TextView accountText;

	private Button confirmButton;

	private void goToLogin() {
		startActivity(new Intent(this, UserLoginActivity.class));

		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result and request codes are ignored; any return leads to login.
		super.onActivityResult(requestCode, resultCode, data);

		goToLogin();
	}

	@Override
	public void onBackPressed() {
		// The default back handling runs first, then login is started.
		super.onBackPressed();
		goToLogin();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_result);

		confirmButton = (Button) findViewById(R.id.btn_reg_open_acount_result);
		accountText = (TextView) findViewById(R.id.tv_account_result);

		accountText.setText("你的账号为："
				+ getIntent().getStringExtra("name"));

		confirmButton.setOnClickListener(new RegisterResultOpenAccountListener(
				this));

	}
}
