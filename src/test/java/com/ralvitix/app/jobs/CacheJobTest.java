/*
 * Drives the app through an AppDriver under Robolectric and checks the rows DaoManager keeps for
 * focus pictures, bidding projects and the user account against what the screens show. The helpers
 * count stored rows per type, banner dots and list rows. The tests compare these counts in four
 * cases: after the server stops, after leaving and returning, after backing out of the app, and
 * after logout. Each test builds its own driver into app, and the after-method stops it.
 */
package com.ralvitix.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.ralvitix.app.AppDriver;
import com.ralvitix.app.activity.UserLoginActivity;
import com.ralvitix.app.common.AppSettings;
import com.ralvitix.app.db.DaoManager;
import com.ralvitix.app.main.MainScreen;
import com.ralvitix.app.response.BiddingProjectListResponse;
import com.ralvitix.app.response.FocusPic;
import com.ralvitix.app.response.UserAccountResponse;
import com.ralvitix.app.widget.LazyloadListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local cache database behind the home tab and the account. */
@RunWith(RobolectricTestRunner.class)
public class CacheJobTest {

	private AppDriver app;

	/**
	 * Runs after every test; app stays null when a test fails before building its driver, and the
	 * check then skips stop.
	 */
	@After
	public void stopServer() {
		if (app != null) {
			app.stop();
		}
	}

	/**
	 * Counts every stored row of the given entity type through the DAO that DaoManager returns for
	 * the Robolectric application; 0 means nothing of that type is saved.
	 */
	private static int saved(Class<?> type) throws Exception {
		return DaoManager.getHelper(RuntimeEnvironment.getApplication(), type).getDao().queryAll().size();
	}

	/**
	 * The banner's dot count, which the first test compares with the saved picture rows.
	 */
	private int pictures() {
		return ((ViewGroup) app.find("dot_container")).getChildCount();
	}

	private int projects() {
		return ((LazyloadListView) app.find("listView")).getListAdapter().getCount();
	}

	@Test
	public void homeTabShowsTheSavedPicturesAndProjectsWhenTheServerCannotBeReached() throws Exception {
		app = new AppDriver();
		app.start(MainScreen.class);
		int pictures = pictures();
		int projects = projects();
		assertTrue(pictures > 1 && projects > 1);
		assertEquals(pictures, saved(FocusPic.class));
		assertEquals(projects, saved(BiddingProjectListResponse.class));

		// With the server stopped, switching away and back to the home tab must bring back the
		// same counts, which can then come only from the saved rows.
		app.server.stop();
		app.tap("main_tab_more_tab");
		app.tap("main_tab_home_tab");
		assertEquals(pictures, pictures());
		assertEquals(projects, projects());
	}

	@Test
	public void leavingTheAppDropsTheSavedPicturesAndProjectsAndExitingDropsAll() throws Exception {
		app = new AppDriver();
		app.signUp("13800000001", "张三", "110101199001011234");
		app.start(MainScreen.class);
		app.tap("main_tab_bond_tab");
		assertEquals(1, saved(UserAccountResponse.class));

		// back with a token, the session request (905) goes out too
		app.leaveAndReturn();
		assertEquals(0, saved(FocusPic.class));
		assertEquals(0, saved(BiddingProjectListResponse.class));
		assertEquals(1, saved(UserAccountResponse.class));
		app.tap("main_tab_home_tab");
		assertTrue(saved(FocusPic.class) > 0 && saved(BiddingProjectListResponse.class) > 0);

		// Two backs from the main screen leave no current activity, and all three tables must then
		// be empty.
		app.back();
		app.back();
		assertNull(app.current());
		assertEquals(0, saved(FocusPic.class) + saved(BiddingProjectListResponse.class) + saved(UserAccountResponse.class));
	}

	@Test
	public void logOutLeavesNoSavedAccount() throws Exception {
		app = new AppDriver();
		app.signUp("13800000002", "李四", "110101199202022345");
		app.start(MainScreen.class);
		app.tap("main_tab_bond_tab");
		assertEquals(1, saved(UserAccountResponse.class));
		app.tap("settingsLayout");
		app.tap("logout_button");
		assertTrue(app.current() instanceof UserLoginActivity);
		assertEquals("", AppSettings.getInstance().getToken());
		assertEquals(0, saved(UserAccountResponse.class));
	}
}
