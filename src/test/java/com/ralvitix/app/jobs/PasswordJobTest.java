/*
 * Checks finding a password back through the SMS code screen and changing it from settings, each
 * test ending with login calls made straight to the server. login sends call 100 with a
 * UserRequest and returns the code in Basis; the tests expect 0 for the new password and -104 for
 * the old. The test server's smsCode gives the code it sent, so a test can type it as a user
 * would.
 */
package com.ralvitix.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ralvitix.app.AppDriver;
import com.ralvitix.app.activity.FindPasswordBackActivity;
import com.ralvitix.app.activity.UpdatePassWordActivity;
import com.ralvitix.app.activity.UserLoginActivity;
import com.ralvitix.app.common.AppSettings;
import com.ralvitix.app.main.MainScreen;
import com.ralvitix.app.request.UserRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Find a password back, and change it. */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobTest {

	private AppDriver app;

	/**
	 * Runs after every test; app stays null when a test fails before its driver is built.
	 */
	@After
	public void stopServer() {
		if (app != null) {
			app.stop();
		}
	}

	/** The server's answer code to a login (0 = logged in). */
	private int login(String mobile, String password) throws Exception {
		UserRequest query = new UserRequest();
		query.setMobile(mobile);
		query.setPassword(password);
		// Reads Basis.Code from the JSON answer; a missing Basis or Code fails the test with an
		// exception, not an assertion.
		return app.call("100", query).getAsJsonObject("Basis").get("Code").getAsInt();
	}

	@Test
	public void findThePasswordBackWithTheSmsCode() throws Exception {
		app = new AppDriver();
		app.signUp("13800000171", null, null);
		// The token is cleared so the signed-up user reaches the forgot-password path logged out.
		AppSettings.getInstance().setToken("");
		app.start(UserLoginActivity.class);
		app.tap("forgot_password_btn");
		app.type("sign_up_code_input", "13800000171");
		app.tap("sign_up_code_btn");
		assertEquals("已发送至手机", app.toast());
		app.type("sign_up_code_hint_input", app.server.service.smsCode("13800000171"));
		app.tap("sign_up_code_next_btn");
		app.type("new_password_input", "newpass1");
		app.type("set_new_password_input", "newpass1");
		app.tap("sign_up_finish_btn");
		assertTrue(app.current() instanceof UserLoginActivity);
		assertEquals(-104, login("13800000171", "secret1"));
		assertEquals(0, login("13800000171", "newpass1"));
	}

	@Test
	public void findPasswordRefusesAWrongCodeAndBadPasswords() throws Exception {
		app = new AppDriver();
		app.signUp("13800000172", null, null);
		AppSettings.getInstance().setToken("");
		app.start(FindPasswordBackActivity.class);
		app.tap("sign_up_code_btn");
		assertEquals("手机号码不能为空", app.toast());
		// a code refused for a phone not registered stops the countdown, even a tick already on its way
		app.type("sign_up_code_input", "13800000179");
		// Clicked directly, then slept 1.5 s before settling, so a countdown tick is already
		// queued when the refusal is handled; the button must still read its start label.
		app.find("sign_up_code_btn").performClick();
		Thread.sleep(1500);
		app.settle();
		assertEquals("获取验证码", ((TextView) app.find("sign_up_code_btn")).getText().toString());
		app.type("sign_up_code_input", "13800000172");
		app.tap("sign_up_code_next_btn");
		assertEquals("请输入短信验证码", app.toast());
		// The code read after the voice-code request is the one the next step accepts.
		app.tap("sign_up_voice_code_btn");
		String code = app.server.service.smsCode("13800000172");
		// Any six digits other than the real code: 000000, or 111111 when the real code is 000000.
		app.type("sign_up_code_hint_input", code.equals("000000") ? "111111" : "000000");
		app.tap("sign_up_code_next_btn");
		assertEquals("验证码错误", app.toast());
		app.type("sign_up_code_hint_input", code);
		app.tap("sign_up_code_next_btn");
		app.type("new_password_input", "newpass1");
		app.type("set_new_password_input", "newpass2");
		app.tap("sign_up_finish_btn");
		assertEquals("两次输入的密码不一致", app.toast());
		// The two fields match but contain a #, which the screen refuses as a bad format.
		app.type("new_password_input", "new#pass");
		app.type("set_new_password_input", "new#pass");
		app.tap("sign_up_finish_btn");
		assertEquals("密码格式不正确", app.toast());
		assertTrue(app.current() instanceof FindPasswordBackActivity);
		// Every attempt was refused, so the old password still logs in.
		assertEquals(0, login("13800000172", "secret1"));
	}

	@Test
	public void changeThePasswordFromSettings() throws Exception {
		app = new AppDriver();
		app.signUp("13800000173", null, null);
		app.start(MainScreen.class);
		app.tap("main_tab_bond_label");
		app.tap("设置");
		app.tap("修改登录密码");
		app.type("old_password", "secret1");
		app.type("new_password", "newpass1");
		app.type("confirm_password", "newpass2");
		app.tap("submit_button");
		assertEquals("两次输入的密码不一致", app.toast());
		// The fields now match, and the wrong old password is what gets refused.
		app.type("old_password", "secret2");
		app.type("confirm_password", "newpass1");
		app.tap("submit_button");
		assertEquals("原密码错误", app.toast());
		assertTrue(app.current() instanceof UpdatePassWordActivity);
		app.type("old_password", "secret1");
		// Only the old field changes; the new and confirm fields still hold newpass1 from earlier.
		app.tap("submit_button");
		// changed: logged out, to log in again with the new one
		assertTrue(app.current() instanceof UserLoginActivity);
		assertEquals("", AppSettings.getInstance().getToken());
		assertEquals(-104, login("13800000173", "secret1"));
		assertEquals(0, login("13800000173", "newpass1"));
	}
}
