/*
 * Starts the app from the splash screen through an AppDriver and checks where each launch leads:
 * the guide on a first open, the main screen and its four tabs, the update offer, and
 * LoginActivity when a token is saved. AppSettings values set before startApp steer each launch.
 * The update tests set the newest version on the server and read the download intent from
 * app.outside. startApp waits four seconds after the splash screen starts, and each launch is
 * checked only after that wait.
 */
package com.ralvitix.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ralvitix.app.AppDriver;
import com.ralvitix.app.R;
import com.ralvitix.app.activity.GuideActivity;
import com.ralvitix.app.activity.LoginActivity;
import com.ralvitix.app.activity.SplashActivity;
import com.ralvitix.app.activity.UserLoginActivity;
import com.ralvitix.app.common.AppSettings;
import com.ralvitix.app.db.DaoManager;
import com.ralvitix.app.fragment.HomeFragment;
import com.ralvitix.app.fragment.MainTabFragment;
import com.ralvitix.app.fragment.MoreFragment;
import com.ralvitix.app.main.MainScreen;
import com.ralvitix.app.response.CheckUpdateResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The application, the splash screen, the guide and the main screen with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

	private AppDriver app;

	@After
	public void stopServer() {
		// Null if the test failed before creating the driver.
		if (app != null) {
			app.stop();
		}
	}

	private void startApp() {
		app.start(SplashActivity.class);
		app.waitFor(4000);
	}

	private boolean showing(Class<?> fragment) {
		// Looks the fragment up by its simple class name as tag; a fragment never added gives
		// null, so the check throws a NullPointerException instead of returning false.
		return ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentByTag(fragment.getSimpleName()).isVisible();
	}

	@Test
	public void firstOpenGoesThroughTheGuideToTheFourTabsAndBackTwiceExits() throws Exception {
		app = new AppDriver();
		startApp();
		assertTrue(app.current() instanceof GuideActivity);
		((ViewPager) app.find("id_view_pager")).setCurrentItem(3, false);
		app.settle();
		app.tap(app.shown("guide_item_iv"));
		assertTrue(app.current() instanceof MainScreen);
		// Finishing the guide clears the first-open flag, so later launches skip it.
		assertFalse(AppSettings.getInstance().isFirstOpenApp());
		assertTrue(showing(HomeFragment.class));

		app.tap("main_tab_invest_tab");
		assertTrue(showing(MainTabFragment.class));
		app.tap("main_tab_more_tab");
		assertTrue(showing(MoreFragment.class));
		// back on the projects tab: the pager keeps its two pages and shows the bidding list again
		app.tap("main_tab_invest_tab");
		// The projects pager holds two pages; tapping projectLabel below moves it to index 1.
		assertEquals(2, ((ViewPager) app.find("contentPager")).getAdapter().getCount());
		assertTrue(app.screen().contains("bidding_project_item_title"));
		app.tap("projectLabel");
		assertEquals(1, ((ViewPager) app.find("contentPager")).getCurrentItem());
		app.tap("main_tab_bond_tab");
		// With no token saved, the account tab opens UserLoginActivity; back returns to the main
		// screen.
		assertTrue(app.current() instanceof UserLoginActivity);
		app.back();
		app.tap("main_tab_home_tab");
		assertTrue(showing(HomeFragment.class));

		// The first back only shows the exit toast; the second finishes the app, leaving no
		// current activity.
		app.back();
		assertEquals("再按一次退出程序", app.toast());
		app.back();
		assertNull(app.current());
	}

	@Test
	public void aNewerVersionOnTheServerIsOfferedByTheMainScreenThenByTheSplashScreen() throws Exception {
		app = new AppDriver();
		// The server now reports version code 2, name 2.0 and this release note; clearing the
		// first-open flag skips the guide.
		app.server.service.setNewestVersion(2, "2.0", "新的投资项目");
		AppSettings.getInstance().setFirstOpenApp(false);
		startApp();
		assertTrue(app.current() instanceof MainScreen);
		// The latest dialog is the offer: its title ends with the version name and its body is the
		// release note.
		Dialog offer = ShadowDialog.getLatestDialog();
		assertTrue(offer.isShowing());
		assertTrue(((TextView) offer.findViewById(R.id.dialog_confirm_label)).getText().toString().endsWith("2.0"));
		assertEquals("新的投资项目", ((TextView) offer.findViewById(R.id.dialog_confirm_content)).getText().toString());
		// the update is compulsory (auto update "1"): putting it off closes the app
		app.tap("dialog_cancel_button");
		assertNull(app.current());

		// next start: the splash screen offers the saved update; confirming opens the download and closes it
		startApp();
		assertTrue(app.current() instanceof SplashActivity);
		offer = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) offer.findViewById(R.id.dialog_confirm_label)).getText().toString().endsWith("2.0"));
		assertEquals("新的投资项目", ((TextView) offer.findViewById(R.id.dialog_confirm_content)).getText().toString());
		app.tap("dialog_confirm_button");
		// The last intent sent out of the app is the download, a VIEW of an apk URL ending in the
		// version name.
		Intent download = app.outside.get(app.outside.size() - 1);
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertTrue(download.getData().toString().endsWith("/download/app-2.0.apk"));
		// Confirming also closes the app.
		assertNull(app.current());
	}

	@Test
	public void theMainScreensOfferOpensALinkOfTheSecureScheme() throws Exception {
		app = new AppDriver();
		app.server.service.setNewestVersion(2, "2.0", "新的投资项目");
		// An https download URL must reach the intent's data unchanged.
		app.server.service.setDownloadUrl("https://www.app.example/download/app-2.0.apk");
		AppSettings.getInstance().setFirstOpenApp(false);
		startApp();
		app.tap("dialog_confirm_button");
		// Exactly one intent leaves the app, and it carries the URL as given.
		assertEquals(1, app.outside.size());
		assertEquals("https://www.app.example/download/app-2.0.apk", app.outside.get(0).getDataString());
	}

	@Test
	public void theSplashScreenGoesOnWhenNoNewerVersionIsSavedAndToTheGestureLockWithAToken() throws Exception {
		app = new AppDriver();
		AppSettings.getInstance().setFirstOpenApp(false);
		// the update that was offered is the version now installed
		AppSettings.getInstance().setAutoUpdate("1");
		// A saved update whose version code equals the installed one is not newer, so the splash
		// screen moves on to the main screen.
		CheckUpdateResponse installed = new CheckUpdateResponse();
		installed.setVersionCode(String.valueOf(AppSettings.getInstance().getVersionCode()));
		// Stored through the app's DAO for CheckUpdateResponse, which is where the saved update is
		// kept.
		DaoManager.getHelper(RuntimeEnvironment.getApplication(), CheckUpdateResponse.class).getDao().insert(installed);
		startApp();
		assertTrue(app.current() instanceof MainScreen);

		// With a token saved, the same launch goes to LoginActivity instead of the main screen.
		AppSettings.getInstance().setToken("a saved token");
		startApp();
		assertTrue(app.current() instanceof LoginActivity);
	}
}
