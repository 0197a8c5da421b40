/*
 * Covers registration on UserRegisterActivity: a full register with the SMS code the server
 * issued, followed by the account-opening page and a login; the checks the screen makes before
 * anything is accepted; and the countdown on the code button. Codes are read back from the server
 * through smsCode. A refused registration is confirmed by a login call that must return -104. The
 * countdown test reaches the screen's private startCountdown by reflection so that a countdown can
 * end in 1.5 s.
 */
package com.ralvitix.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ralvitix.app.AppDriver;
import com.ralvitix.app.activity.LoginActivity;
import com.ralvitix.app.activity.RegisterResultActivity;
import com.ralvitix.app.activity.UserLoginActivity;
import com.ralvitix.app.activity.UserRegisterActivity;
import com.ralvitix.app.activity.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/** Register with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

	private AppDriver app;

	@After
	public void stopServer() {
		// Each test creates the driver itself, so it is null if the test failed before that.
		if (app != null) {
			app.stop();
		}
	}

	/**
	 * Sets all four fields on each call, so one call resets the form between checks; an empty
	 * string clears a field.
	 */
	private void fill(String mobile, String code, String password, String again) {
		app.type("id_register_phone_number_et_input", mobile);
		app.type("id_register_verify_code_et_input", code);
		app.type("id_register_password_et_input", password);
		app.type("id_register_confirm_password_et_input", again);
	}

	@Test
	public void registerWithTheIssuedCodeThenOpenAnAccountAndLogIn() throws Exception {
		app = new AppDriver();
		app.start(UserLoginActivity.class);
		app.tap("create_account_btn");
		app.type("id_register_phone_number_et_input", "13800000161");
		// Only the phone field is filled before the code is asked for; fill types the number again
		// afterwards.
		app.tap("verify_code_btn");
		String code = app.server.service.smsCode("13800000161");
		fill("13800000161", code, "abc123", "abc123");
		app.tap("id_register_btn");
		assertTrue(app.current() instanceof RegisterResultActivity);
		assertEquals("你的账号为：13800000161", ((TextView) app.find("tv_account_result")).getText().toString());

		app.tap("btn_reg_open_acount_result");
		assertTrue(app.current() instanceof WebViewActivity);
		// The page is recognised as the account-opening form by its ID-number field.
		assertTrue(app.web(), app.web().contains("身份证号"));
		app.back();
		// Back from the web page lands on login, not on the result screen.
		assertTrue(app.current() instanceof UserLoginActivity);
		app.type("user_login_mobile_input", "13800000161");
		app.type("user_login_password_input", "abc123");
		app.tap("user_login_button");
		assertTrue(app.current() instanceof LoginActivity);
	}

	@Test
	public void whatTheScreenChecksIsNotSentAndAWrongCodeIsRefused() throws Exception {
		app = new AppDriver();
		app.start(UserRegisterActivity.class);
		app.tap("verify_code_btn");
		assertEquals("请输入手机号码", app.toast());
		app.type("id_register_phone_number_et_input", "1380000016");
		app.tap("verify_code_btn");
		assertEquals("手机号码格式不正确", app.toast());
		// smsCode returns null because no code was issued for the malformed number.
		assertNull(app.server.service.smsCode("1380000016"));

		// Mismatched passwords are reported while the code is still empty, so this check comes
		// before any code check.
		fill("13800000162", "", "abc123", "abc124");
		app.tap("id_register_btn");
		assertEquals("两次输入的密码不一致", app.toast());
		fill("13800000162", "", "", "");
		app.tap("id_register_btn");
		assertEquals("请输入密码", app.toast());
		// The box starts ticked, since unticking it brings the agreement toast; it is ticked again
		// before the wrong-code step.
		app.tap("id_register_check_box");
		fill("13800000162", "", "abc123", "abc123");
		app.tap("id_register_btn");
		assertEquals("同意协议方可注册", app.toast());
		app.tap("id_register_check_box");

		app.tap("verify_code_btn");
		String code = app.server.service.smsCode("13800000162");
		// Whichever of two fixed codes differs from the issued one, so the code is wrong on every
		// run.
		fill("13800000162", code.equals("000000") ? "111111" : "000000", "abc123", "abc123");
		app.tap("id_register_btn");
		assertEquals("短信验证码错误", app.toast());
		assertTrue(app.current() instanceof UserRegisterActivity);
		// The refused registration left no account: login with its mobile and password gets -104.
		assertEquals(-104, app.call("100", login("13800000162", "abc123")).getAsJsonObject("Basis").get("Code").getAsInt());
	}

	@Test
	public void theCountdownLocksTheCodeButtonUntilItEnds() throws Exception {
		app = new AppDriver();
		// start returns the activity, kept for the reflective call below.
		UserRegisterActivity screen = app.start(UserRegisterActivity.class);
		TextView button = (TextView) app.find("verify_code_btn");
		app.type("id_register_phone_number_et_input", "13800000163");
		app.tap("verify_code_btn");
		// from the first tick (60 s left) the button shows the seconds and takes no second tap
		app.tick(60000);
		assertEquals("60秒后重发", button.getText().toString());
		assertFalse(button.isClickable());
		// Sleeps past one second so a real tick has passed before settle; the text must still
		// count seconds and the button must stay locked.
		Thread.sleep(1300);
		app.settle();
		assertTrue(button.getText().toString().endsWith("秒后重发"));
		assertFalse(button.isClickable());
		// the same countdown, shortened: at its last tick the button comes back
		Method start = UserRegisterActivity.class.getDeclaredMethod("startCountdown", long.class);
		start.setAccessible(true);
		// Restarts the countdown with 1500 ms, so its last tick comes within a couple of seconds.
		start.invoke(screen, 1500L);
		// Polls up to 100 times at 100 ms, about ten seconds, until the button is clickable; the
		// asserts below fail if it never is.
		for (int i = 0; i < 100 && !button.isClickable(); i++) {
			Thread.sleep(100);
			app.settle();
		}
		assertEquals("获取验证码", button.getText().toString());
		assertTrue(button.isClickable());
	}

	/**
	 * Builds the request the login call sends, with a mobile and password only.
	 */
	private static com.ralvitix.app.request.UserRequest login(String mobile, String password) {
		com.ralvitix.app.request.UserRequest query = new com.ralvitix.app.request.UserRequest();
		query.setMobile(mobile);
		query.setPassword(password);
		return query;
	}
}
