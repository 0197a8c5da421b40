/*
 * Handles password recovery in two steps on one layout. In step one the user enters a phone number
 * and gets a code by voice or SMS through method "904", then checks the code with method "107". A
 * successful check hides the code layout and shows the new-password layout. Step two sends method
 * "108" with the phone and new password, and its success shows a toast and finishes the activity.
 * Each send button starts a 60-second countdown on the shared handler that blocks re-sending until
 * it completes. A failed "904" cancels both countdowns and restores both buttons.
 */
package com.ralvitix.app.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.net.NetworkError;
import com.ralvitix.app.R;
import com.ralvitix.app.request.FindPasswordVeryfiCodeRequest;
import com.ralvitix.app.request.GetVerifyCodeRequest;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.request.SetNewPassRequest;
import com.ralvitix.app.util.CountdownTimer;
import com.ralvitix.app.util.PhoneNumberValidator;
import com.ralvitix.app.util.ToastUtils;
import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

public class FindPasswordBackActivity extends TitleBarActivity implements
		View.OnClickListener {
	private EditText phoneInput;
	private EditText codeInput;
	private EditText newPasswordInput;
	private EditText confirmPasswordInput;

	private Button verifyButton;
	private Button resetButton;

	private LinearLayout verifyLayout;
	private LinearLayout resetLayout;
	TextView voiceCodeView;
	TextView smsCodeView;

	CountdownTimer smsTimer = null;
	CountdownTimer voiceTimer = null;

	boolean smsEnabled = true;
	boolean voiceEnabled = true;
	private Uri smsProviderUri = Uri.parse("content://sms/");
	
	/**
	 * Reuses one timer and cancels any running countdown before restarting, so only one countdown
	 * updates the SMS label. onProgress clears smsEnabled and shows whole seconds left, so 42500
	 * ms shows "42s". onCompletion sets smsEnabled again and restores the label.
	 */
	private void startSmsCountdown(long duration) {
		if (smsTimer == null) {
			smsTimer = new CountdownTimer();
		} else {
			smsTimer.cancel();
		}

		// handler is set when the activity is constructed, before any click can reach this method,
		// so it is never null here.
		smsTimer.start(handler, duration, new CountdownTimer.TimerListener() {

			@Override
			public void onStart() {
				smsCodeView.setTextSize(15);
			}

			@Override
			public void onProgress(long duration) {
				smsEnabled = false;
				String seconds = "" + (int) (duration / 1000) + "s";
				smsCodeView.setText(seconds);
			}

			@Override
			public void onCompletion() {
				smsEnabled = true;
				smsCodeView.setText(getString(R.string.txt_identify));
				smsCodeView.setTextSize(15);
			}

			@Override
			public void onTimeout() {
			}

			@Override
			public void onCancel() {
			}

		});
	}

	/**
	 * Works like the SMS countdown for the voice label, with one difference: the label shrinks to
	 * 12sp when the countdown starts and goes back to 15sp when it completes.
	 */
	private void startVoiceCountdown(long duration) {
		if (voiceTimer == null) {
			voiceTimer = new CountdownTimer();
		} else {
			voiceTimer.cancel();
		}

		voiceTimer.start(handler, duration, new CountdownTimer.TimerListener() {

			@Override
			public void onStart() {
				voiceCodeView.setTextSize(12);
			}

			@Override
			public void onProgress(long duration) {

				voiceEnabled = false;
				String seconds = "" + (int) (duration / 1000) + "s";
				voiceCodeView.setText(seconds);
			}

			@Override
			public void onCompletion() {
				voiceEnabled = true;
				voiceCodeView.setText(getString(R.string.txt_voice));
				voiceCodeView.setTextSize(15);
			}

			@Override
			public void onTimeout() {
			}

			@Override
			public void onCancel() {
			}

		});
	}

	/**
	 * Created when the activity is constructed, on the thread that constructs it, so timer
	 * callbacks are posted to that thread's looper.
	 */
	Handler handler = new Handler();

	@Override
	public void onFailure(ApiRequest request, NetworkError error) {
		super.onFailure(request, error);

		if (request.getMethod().equals("107")) {
			if (error.hasMessage()) {
				ToastUtils.showToast(this, "" + error.getErrorMessage());
			}
		} else if (request.getMethod().equals("108")) {
			ToastUtils.showToast(this, "" + error.getErrorMessage());
		}
		// This is a separate if rather than an else-if, so a "904" failure always gets both
		// countdowns cancelled and both labels and flags restored, letting the user ask for a code
		// again at once.
		if (request.getMethod().equals("904")) {
			smsEnabled = true;
			voiceEnabled = true;
			if (smsTimer != null) {
				smsTimer.cancel();
			}

			if (voiceTimer != null) {
				voiceTimer.cancel();
			}
			voiceCodeView.setText("" + getString(R.string.txt_voice));
			smsCodeView.setText("" + getString(R.string.txt_identify));
		}
	}

	@Override
	public void onSuccess(ApiRequest request, ApiResponse<?> result) {
		super.onSuccess(request, result);
		// The countdown for "904" already started when the button was clicked, so success only
		// confirms the send.
		if (request.getMethod().equals("904")) {
			ToastUtils.showToast(this, "已发送至手机");
		}
		// phoneInput stays filled while the layouts switch, and the finish step reads it again for
		// the "108" request.
		if (request.getMethod().equals("107")) {
			verifyLayout.setVisibility(View.GONE);
			resetLayout.setVisibility(View.VISIBLE);
		} else if (request.getMethod().equals("108")) {
			ToastUtils.showToast(this, this.getString(R.string.txt_recharge_finished));
			finish();
		}
	}

	/**
	 * This activity is the single click listener for all four controls, and onClick tells them
	 * apart by view id.
	 */
	public void initViews() {
		initTitleBar(getString(R.string.txt_retrieve_pwd),
				R.drawable.arrow_back, 0);
		verifyLayout = (LinearLayout) findViewById(R.id.sign_up_code_layout);
		resetButton = (Button) findViewById(R.id.sign_up_finish_btn);
		resetLayout = (LinearLayout) findViewById(R.id.sign_up_info_layout);
		voiceCodeView = (TextView) findViewById(R.id.sign_up_voice_code_btn);
		smsCodeView = (TextView) findViewById(R.id.sign_up_code_btn);
		phoneInput = (EditText) findViewById(R.id.sign_up_code_input);
		codeInput = (EditText) findViewById(R.id.sign_up_code_hint_input);
		newPasswordInput = (EditText) findViewById(R.id.new_password_input);
		confirmPasswordInput = (EditText) findViewById(R.id.set_new_password_input);
		verifyButton = (Button) findViewById(R.id.sign_up_code_next_btn);

		resetButton.setOnClickListener(this);
		verifyButton.setOnClickListener(this);
		voiceCodeView.setOnClickListener(this);
		smsCodeView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sign_up_voice_code_btn:
			// Using return rather than break leaves onClick without sending a request or starting
			// a countdown.
			if ("".equals(phoneInput.getText().toString())) {
				ToastUtils.showToast(this, getString(R.string.txt_phone_null));
				return;
			}
			if (!PhoneNumberValidator.isValidPhone(phoneInput.getText()
					.toString())) {
				ToastUtils.showToast(this, getString(R.string.txt_phone_format));
				return;
			}

			GetVerifyCodeRequest codeRequest = new GetVerifyCodeRequest();
			codeRequest.setMobile(phoneInput.getText().toString());
			// Both code requests use operaType 15. The status field is what separates them: 1 here
			// for voice, 2 in the SMS branch.
			codeRequest.setOperaType(15);
			codeRequest.setStatus(1);
			Request request = new Request();
			request.setMethod("904");
			request.setQuery(codeRequest);
			// While the voice countdown is running, the tap is ignored with no message.
			if (voiceEnabled) {
				loadData(request);
				startVoiceCountdown(60 * 1000);
			}
			break;
		case R.id.sign_up_code_btn:
			if ("".equals(phoneInput.getText().toString())) {
				ToastUtils.showToast(this, getString(R.string.txt_phone_null));
				return;
			}
			if (!PhoneNumberValidator.isValidPhone(phoneInput.getText()
					.toString())) {
				ToastUtils.showToast(this, getString(R.string.txt_phone_format));
				return;
			}
			GetVerifyCodeRequest smsCodeRequest = new GetVerifyCodeRequest();
			smsCodeRequest.setMobile(phoneInput.getText().toString());
			smsCodeRequest.setOperaType(15);
			smsCodeRequest.setStatus(2);
			Request requestSms = new Request();
			requestSms.setMethod("904");
			requestSms.setQuery(smsCodeRequest);
			if (smsEnabled) {
				loadData(requestSms);
				startSmsCountdown(60 * 1000);
			}
			break;
		case R.id.sign_up_code_next_btn:// 下一步验证
			if ("".equals(phoneInput.getText().toString())) {
				ToastUtils.showToast(this, getString(R.string.txt_phone_null));
				return;
			}

			// The check step only requires the phone to be non-empty; unlike the send buttons, it
			// does not check the phone format.
			if ("".equals(codeInput.getText().toString())) {
				ToastUtils.showToast(this, getString(R.string.txt_sms_code));
				return;
			}

			FindPasswordVeryfiCodeRequest checkCodeRequest = new FindPasswordVeryfiCodeRequest();
			checkCodeRequest.setMobile(phoneInput.getText().toString());
			checkCodeRequest.setCode(codeInput.getText().toString());
			Request checkRequest = new Request();
			checkRequest.setMethod("107");
			checkRequest.setQuery(checkCodeRequest);
			loadData(checkRequest);
			break;
		case R.id.sign_up_finish_btn:// 完成
			String password = newPasswordInput.getText().toString();
			String rePassword = confirmPasswordInput.getText().toString();
			// The checks run in order: both fields filled, the fields equal, then isValidPassword.
			// The first check that fails shows its toast and stops.
			if ("".equals(newPasswordInput.getText().toString())) {
				ToastUtils.showToast(this, getString(R.string.txt_password_null));
				return;
			}

			if ("".equals(confirmPasswordInput.getText().toString())) {
				ToastUtils.showToast(this, getString(R.string.txt_password_null));
				return;
			}

			if (!password.equals(rePassword)) {
				ToastUtils.showToast(this,
						getString(R.string.txt_check_not_equal));
				return;
			}

			if (!PhoneNumberValidator.isValidPassword(newPasswordInput.getText()
					.toString())) {
				ToastUtils.showToast(this, getString(R.string.hint_password));
				return;
			}

			// The reset request carries only the phone and the new password; the verified code is
			// not sent again.
			SetNewPassRequest passRequest = new SetNewPassRequest();
			passRequest.setPasswd(newPasswordInput.getText().toString());
			passRequest.setMobile(phoneInput.getText().toString());

			Request resetPasswordRequest = new Request();
			resetPasswordRequest.setMethod("108");
			resetPasswordRequest.setQuery(passRequest);
			loadData(resetPasswordRequest);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_sign_up);

		// initViews needs setContentView to have run first, since every findViewById looks in that
		// layout.
		initViews();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

}
