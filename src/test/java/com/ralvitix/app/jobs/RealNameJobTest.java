/*
 * Drives the settings screen through an AppDriver to bind a new phone number and to pass real-name
 * authentication, checking each toast and the screen each step lands on. Each test signs up its
 * own mobile number so the accounts do not overlap. A binding is confirmed by logging in through
 * the driver's call with both the new and the old number.
 */
package com.ralvitix.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ralvitix.app.AppDriver;
import com.ralvitix.app.activity.PhoneBindingActivity;
import com.ralvitix.app.activity.RealNameAuthActivity;
import com.ralvitix.app.activity.SettingActivity;
import com.ralvitix.app.main.MainScreen;
import com.ralvitix.app.request.UserRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Real-name authentication and phone binding, from settings. */
@RunWith(RobolectricTestRunner.class)
public class RealNameJobTest {

	private AppDriver app;

	@After
	public void stopServer() {
		// Null when openSettings never ran, so there is no server to stop.
		if (app != null) {
			app.stop();
		}
	}

	/**
	 * Signs the account up before the main screen starts, then reaches settings through the
	 * account tab. Passing null for the name and ID number, as two tests do, leaves the real-name
	 * row closed.
	 */
	private void openSettings(String mobile, String fullName, String idNumber) throws Exception {
		app = new AppDriver();
		app.signUp(mobile, fullName, idNumber);
		app.start(MainScreen.class);
		app.tap("main_tab_bond_label");
		app.tap("设置");
	}

	/**
	 * Logs in through the driver's call instead of the screens, with the fixed password secret1,
	 * and returns Basis.Code: 0 for the newly bound number, -104 for the replaced one and for a
	 * refused binding.
	 */
	private int login(String mobile) throws Exception {
		UserRequest query = new UserRequest();
		query.setMobile(mobile);
		query.setPassword("secret1");
		return app.call("100", query).getAsJsonObject("Basis").get("Code").getAsInt();
	}

	@Test
	public void bindANewPhone() throws Exception {
		openSettings("13800000221", null, null);
		app.tap("手机绑定");
		app.type("editText_phone", "13900000221");
		app.tap("button_get_verify_code");
		assertEquals("验证码已发送", app.toast());
		// the first tick (60 s left) shows the seconds, not the get-code text
		app.tick(60000);
		assertEquals("60秒后重发", ((TextView) app.find("button_get_verify_code")).getText().toString());
		// Reads back the code the server issued for the new number, so the binding passes whatever
		// code it generated.
		app.type("editText_verify_code", app.server.service.smsCode("13900000221"));
		app.tap("button_binding");
		assertEquals("手机绑定成功", app.toast());
		assertTrue(app.current() instanceof SettingActivity);
		assertEquals(0, login("13900000221"));
		assertEquals(-104, login("13800000221"));
	}

	@Test
	public void phoneBindingChecksItsFieldsAndRefusesAWrongCode() throws Exception {
		openSettings("13800000222", null, null);
		// not real-named yet: the real-name row does not open
		app.tap("实名认证");
		assertTrue(app.current() instanceof SettingActivity);
		app.tap("手机绑定");
		app.tap("button_binding");
		assertEquals("请输入手机号码", app.toast());
		// Ten digits, one short of the eleven used everywhere else, so the format check fires
		// before the code check.
		app.type("editText_phone", "1390000022");
		app.tap("button_binding");
		assertEquals("手机号码格式不正确", app.toast());
		app.type("editText_phone", "13900000222");
		app.tap("button_binding");
		assertEquals("请输入验证码", app.toast());
		app.tap("button_get_verify_code");
		String code = app.server.service.smsCode("13900000222");
		// Picks whichever of two fixed codes differs from the issued one, so the entered code is
		// wrong on every run.
		app.type("editText_verify_code", code.equals("000000") ? "111111" : "000000");
		app.tap("button_binding");
		assertEquals("验证码错误", app.toast());
		assertTrue(app.current() instanceof PhoneBindingActivity);
		// The refused binding left the new number without a login.
		assertEquals(-104, login("13900000222"));
	}

	@Test
	public void realNameFromSettingsOnceTheAccountIsOpened() throws Exception {
		// Signs up with the name and ID number that pass at the end; the first submission changes
		// only the ID's last digit and is refused as a mismatch.
		openSettings("13800000223", "张三", "110101199001011234");
		app.tap("实名认证");
		assertTrue(app.current() instanceof RealNameAuthActivity);
		app.tap("btn_operator_submit_real_name_auth");
		assertEquals("请输入真实姓名", app.toast());
		app.type("ed_operator_name_real_name_auth", "张三");
		app.tap("btn_operator_submit_real_name_auth");
		assertEquals("请输入身份证号码", app.toast());
		app.type("ed_operator_IDCard_real_name_auth", "110101199001011235");
		app.tap("btn_operator_submit_real_name_auth");
		assertEquals("姓名或身份证号与开户信息不符", app.toast());
		app.type("ed_operator_IDCard_real_name_auth", "110101199001011234");
		app.tap("btn_operator_submit_real_name_auth");
		assertEquals("实名认证成功", app.toast());
		assertTrue(app.current() instanceof SettingActivity);
	}
}
