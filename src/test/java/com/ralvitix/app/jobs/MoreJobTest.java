/*
 * Opens the more tab or the settings screen through an AppDriver and checks feedback, the update
 * check, the about and help screens, share callbacks, logout and the settings rows. Results are
 * read from toasts, the current activity, view text, intents the app sends out, and what the test
 * server recorded. openMoreTab builds the driver and starts the main screen on the more tab; tests
 * that need a logged-in user sign up instead. The update test also checks what AppSettings and the
 * CheckUpdateResponse table keep for the next start.
 */
package com.ralvitix.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.ralvitix.app.AppDriver;
import com.ralvitix.app.activity.EditSignPasswordActivity;
import com.ralvitix.app.activity.MAboutProActivity;
import com.ralvitix.app.activity.MFeedBackActivity;
import com.ralvitix.app.activity.PhoneBindingActivity;
import com.ralvitix.app.activity.SettingActivity;
import com.ralvitix.app.activity.UpdatePassWordActivity;
import com.ralvitix.app.common.AppSettings;
import com.ralvitix.app.db.DaoManager;
import com.ralvitix.app.fragment.MoreFragment;
import com.ralvitix.app.main.MainScreen;
import com.ralvitix.app.response.CheckUpdateResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The more tab (feedback, update check, about, help, share) and the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobTest {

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

	/**
	 * Sets app, so a test calling this must not build its own driver first.
	 */
	private void openMoreTab() throws Exception {
		app = new AppDriver();
		app.start(MainScreen.class);
		app.tap("main_tab_more_tab");
	}

	@Test
	public void feedbackFromTheMoreTabReachesTheServer() throws Exception {
		openMoreTab();
		app.tap("意见反馈");
		app.type("edittext_feedback", "界面很好");
		app.tap("button_submit");
		assertTrue(app.current() instanceof MainScreen);
		assertEquals("反馈提交成功，感谢您的意见", app.toast());
		// The server keeps one entry per submit, written as the text followed by 1.0 in brackets,
		// so this string proves exactly one submit arrived.
		assertEquals("[界面很好 (1.0)]", app.server.service.feedback.toString());
	}

	@Test
	public void emptyFeedbackIsRefused() throws Exception {
		openMoreTab();
		app.tap("意见反馈");
		// An empty submit, and one after text is typed and erased, must both keep the screen open
		// and send nothing.
		app.tap("button_submit");
		app.type("edittext_feedback", "写了又删");
		app.type("edittext_feedback", "");
		app.tap("button_submit");
		assertTrue(app.current() instanceof MFeedBackActivity);
		assertTrue(app.server.service.feedback.isEmpty());

		// blanks pass the watcher; the server refuses them and the text stays for another try
		app.type("edittext_feedback", "   ");
		app.tap("button_submit");
		assertEquals("请输入反馈内容", app.toast());
		assertTrue(app.current() instanceof MFeedBackActivity);
		assertTrue(app.server.service.feedback.isEmpty());
	}

	@Test
	public void updateCheckTellsNewestOrOffersTheNewerVersion() throws Exception {
		openMoreTab();
		app.tap("检查更新");
		assertEquals("当前已是最新版本", app.toast());
		// When already newest the answer is a toast only, and the latest dialog is not showing.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// Raises the server's newest version to code 2, so the next check offers it in a confirm
		// dialog.
		app.server.service.setNewestVersion(2, "2.0", "修复若干问题");
		app.tap("检查更新");
		assertEquals("发现新版本：2.0", ((TextView) app.find("dialog_confirm_label")).getText().toString());
		assertEquals("修复若干问题", ((TextView) app.find("dialog_confirm_content")).getText().toString());
		app.tap("dialog_confirm_button");
		// outside holds the intents the app sent out of itself; its last entry is the download
		// opened for viewing.
		Intent download = app.outside.get(app.outside.size() - 1);
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertTrue(download.getDataString().endsWith("/download/app-2.0.apk"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// a link of the secure scheme opens too
		app.server.service.setDownloadUrl("https://www.app.example/download/app-2.0.apk");
		app.tap("检查更新");
		app.tap("dialog_confirm_button");
		assertEquals("https://www.app.example/download/app-2.0.apk", app.outside.get(app.outside.size() - 1).getDataString());

		// kept for the next start: the splash screen offers it again from these
		assertEquals("1", AppSettings.getInstance().getAutoUpdate());
		// Two checks offered version 2, yet one row is kept.
		List<CheckUpdateResponse> saved = DaoManager.getHelper(app.current(), CheckUpdateResponse.class).getDao().queryAll();
		assertEquals(1, saved.size());
		assertEquals("2", saved.get(0).getVersionCode());
	}

	@Test
	public void aboutAndHelpOpenFromTheMoreTab() throws Exception {
		openMoreTab();
		app.tap("关于我们");
		assertTrue(app.current() instanceof MAboutProActivity);
		assertEquals("版本号：Android 1.0", ((TextView) app.find("textView_about_version")).getText().toString());
		app.back();
		app.tap("帮助中心");
		// Robolectric's WebView shadow records the loaded URL without rendering it, so the asset
		// is opened separately to prove it exists and is not empty.
		assertEquals("file:///android_asset/help.html", shadowOf((WebView) app.find("webview_help")).getLastLoadedUrl());
		assertTrue(app.current().getAssets().open("help.html").available() > 0);
	}

	@Test
	public void cancelledAndFailedSharesAreTold() throws Exception {
		openMoreTab();
		// The fragment is found by its tag, and its share callbacks are called directly with a QQ
		// platform object, so no real share runs.
		MoreFragment more = (MoreFragment) ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentByTag("MoreFragment");
		Platform qq = ShareSDK.getPlatform(app.current(), QQ.NAME);
		more.onCancel(qq, Platform.ACTION_SHARE);
		app.settle();
		assertEquals("分享已取消", app.toast());
		more.onError(qq, Platform.ACTION_SHARE, new RuntimeException("network down"));
		app.settle();
		assertEquals("分享失败", app.toast());
	}

	@Test
	public void logOutOnTheMoreTabTellsNothingOfUpdates() throws Exception {
		app = new AppDriver();
		app.signUp("13800000031", null, null);
		app.start(MainScreen.class);
		app.tap("main_tab_more_tab");
		app.tap("logout_button");
		assertEquals("", AppSettings.getInstance().getToken());
		// No toast at all: this logout must not show an update message.
		assertNull(app.toast());
	}

	@Test
	public void settingsRowsAndSwitch() throws Exception {
		app = new AppDriver();
		app.signUp("13800000032", "张三", "110101199001011234");
		app.start(MainScreen.class);
		app.tap("main_tab_bond_tab");
		app.tap("settingsLayout");
		assertTrue(app.current() instanceof SettingActivity);

		CompoundButton gesture = (CompoundButton) app.find("transaction_password_button");
		// Checks the flip from whatever state the switch starts in.
		boolean was = gesture.isChecked();
		app.tap("transaction_password_button");
		assertEquals(!was, gesture.isChecked());

		app.tap("手机绑定");
		assertTrue(app.current() instanceof PhoneBindingActivity);
		app.back();
		app.tap("修改登录密码");
		assertTrue(app.current() instanceof UpdatePassWordActivity);
		app.back();

		// the gesture-password row asks for the login password first: empty, wrong, then right
		app.tap("修改手势密码");
		// Confirming with the input untouched gives the empty-password toast; the row is tapped
		// again before each later try.
		app.tap("dialog_confirm_button");
		assertEquals("请输入密码", app.toast());
		app.tap("修改手势密码");
		app.type("dialog_input_input", "wrong1");
		app.tap("dialog_confirm_button");
		assertEquals("登录密码错误", app.toast());
		assertTrue(app.current() instanceof SettingActivity);
		app.tap("修改手势密码");
		app.type("dialog_input_input", "secret1");
		app.tap("dialog_confirm_button");
		assertTrue(app.current() instanceof EditSignPasswordActivity);
	}
}
