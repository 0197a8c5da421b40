/*
 * Covers login on the user login screen, the gesture lock set after a first login and asked for on
 * later starts, and logout. The server's answers are checked through toasts, the current activity
 * and the token in AppSettings. Each test first calls registered, which builds the driver, signs a
 * user up and clears the token and first-open flag, so the app starts with a known but logged-out
 * user. The numbers passed to draw form the pattern, and only the same sequence that set a gesture
 * unlocks it.
 */
package com.ralvitix.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralvitix.app.AppDriver;
import com.ralvitix.app.activity.EditSignPasswordActivity;
import com.ralvitix.app.activity.LoginActivity;
import com.ralvitix.app.activity.SplashActivity;
import com.ralvitix.app.activity.UserLoginActivity;
import com.ralvitix.app.common.AppSettings;
import com.ralvitix.app.main.MainScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log in, gesture lock, log out. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

	private AppDriver app;

	/**
	 * Runs after every test; app stays null when a test fails before registered builds it.
	 */
	@After
	public void stopServer() {
		if (app != null) {
			app.stop();
		}
	}

	/** A registered user (password secret1) who is not logged in. */
	private void registered(String mobile) throws Exception {
		// Sets app as a side effect, so each test must call this before touching app.
		app = new AppDriver();
		app.signUp(mobile, null, null);
		// Clearing the token leaves the signed-up user logged out; the first-open flag is also set
		// to false before any screen starts.
		AppSettings.getInstance().setToken("");
		AppSettings.getInstance().setFirstOpenApp(false);
	}

	@Test
	public void logInSetGestureUnlockNextStartAndLogOut() throws Exception {
		registered("13800000151");
		app.start(MainScreen.class);
		app.tap("main_tab_bond_label");
		app.type("user_login_mobile_input", "13800000151");
		// A wrong password first, so the error toast is seen before the right one logs in.
		app.type("user_login_password_input", "secret9");
		app.tap("user_login_button");
		assertEquals("手机号或密码错误", app.toast());
		app.type("user_login_password_input", "secret1");
		app.tap("user_login_button");
		// a new account on this phone: set a gesture before going on
		assertTrue(app.current() instanceof LoginActivity);
		app.tap("back_btn");
		// The pattern drawn here is the one the lock asks for on the next start.
		app.draw("mLocusPassWordView", 0, 1, 2, 5, 8);
		app.tap("sign_change_button");
		assertEquals("手势密码设置成功", app.toast());
		assertTrue(app.current() instanceof MainScreen);
		assertTrue(app.find("identityStatusText").isShown());
		// Kept so the old session can be replayed after logout.
		String token = AppSettings.getInstance().getToken();
		assertFalse(token.isEmpty());

		// next start: the gesture lock; a wrong gesture is refused
		app.restart(SplashActivity.class);
		// The lock screen shows only after the splash screen's wait; 4000 ms is enough here.
		app.waitFor(4000);
		assertTrue(app.current() instanceof LoginActivity);
		// Three points instead of the saved five, so the lock refuses it and stays on
		// LoginActivity.
		app.draw("mLocusPassWordView", 0, 1, 2);
		assertEquals("手势密码错误，请重试", app.toast());
		assertTrue(app.current() instanceof LoginActivity);
		app.draw("mLocusPassWordView", 0, 1, 2, 5, 8);
		assertTrue(app.current() instanceof MainScreen);

		app.tap("main_tab_bond_label");
		app.tap("设置");
		app.tap("logout_button");
		assertTrue(app.current() instanceof UserLoginActivity);
		assertEquals("", AppSettings.getInstance().getToken());
		// the server ended the session too
		AppSettings.getInstance().setToken(token);
		assertEquals(-102, app.call("111", null).getAsJsonObject("Basis").get("Code").getAsInt());
	}

	@Test
	public void loginScreenChecksItsFieldsBeforeSending() throws Exception {
		registered("13800000152");
		app.start(UserLoginActivity.class);
		app.tap("user_login_button");
		assertEquals("手机号码不能为空", app.toast());
		app.type("user_login_mobile_input", "13800000152");
		// Five characters, one under the six the toast asks for.
		app.type("user_login_password_input", "12345");
		app.tap("user_login_button");
		assertEquals("密码不能少于6位", app.toast());
		// Thirty-one characters, one past the limit the toast names.
		app.type("user_login_password_input", "1234567890123456789012345678901");
		app.tap("user_login_button");
		assertEquals("密码不能超过30位", app.toast());
		assertTrue(app.current() instanceof UserLoginActivity);
		// No field check passed, so nothing logged in and the token is still empty.
		assertEquals("", AppSettings.getInstance().getToken());
	}

	@Test
	public void forgottenGestureIsReplacedAfterTheLoginPassword() throws Exception {
		registered("13800000153");
		app.start(UserLoginActivity.class);
		app.type("user_login_mobile_input", "13800000153");
		app.type("user_login_password_input", "secret1");
		app.tap("user_login_button");
		app.tap("back_btn");
		// nothing drawn yet
		app.tap("sign_change_button");
		assertEquals("请先绘制手势密码", app.toast());
		app.draw("mLocusPassWordView", 6, 3, 0);
		app.tap("sign_change_button");

		// A new start with the gesture 6, 3, 0 set; left_text on the lock screen opens a dialog
		// for the login password, the way out of a forgotten gesture.
		app.start(SplashActivity.class);
		app.waitFor(4000);
		app.tap("left_text");
		app.type("dialog_input_input", "secret2");
		app.tap("dialog_confirm_button");
		assertEquals("登录密码错误", app.toast());
		app.tap("left_text");
		app.type("dialog_input_input", "secret1");
		app.tap("dialog_confirm_button");
		assertTrue(app.current() instanceof EditSignPasswordActivity);
		app.draw("mLocusPassWordView", 2, 4, 6);
		app.tap("sign_change_button");
		assertTrue(app.current() instanceof LoginActivity);
		// The old pattern no longer unlocks; only the one set after the password check does.
		app.draw("mLocusPassWordView", 6, 3, 0);
		assertTrue(app.current() instanceof LoginActivity);
		app.draw("mLocusPassWordView", 2, 4, 6);
		assertTrue(app.current() instanceof MainScreen);
	}
}
