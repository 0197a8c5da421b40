package com.ralvitix.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.ralvitix.app.AppDriver;
import com.ralvitix.app.activity.UserRegisterActivity;
import com.ralvitix.app.activity.WebViewHtmlActivity;
import com.ralvitix.app.main.MainScreen;
import com.ralvitix.app.response.FocusPic;
import com.ralvitix.app.widget.LazyloadListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab — focus pictures in the auto-scrolling banner, their links, the register shortcut, refresh. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

	private AppDriver app;

	@After
	public void stopServer() {
		if (app != null) {
			app.stop();
		}
	}

	/** The banner picture on the screen (the pager also holds the pages beside it). */
	private ImageView shownPicture() {
		return (ImageView) app.shown("gallery_item_image");
	}

	/**
	 * Name of the first project row. The refresh below changes it.
	 */
	private String firstProject() {
		LazyloadListView list = (LazyloadListView) app.find("listView");
		return ((com.ralvitix.app.response.BiddingProjectListResponse) list.getListAdapter().getItem(0)).getCreditName();
	}

	@Test
	public void bannerShowsTheServersPicturesInTurnAndOpensTheirLinks() throws Exception {
		app = new AppDriver();
		app.start(MainScreen.class);
		// Pictures share the server's base with /pic/ in place of /api/, e.g. .../api/ becomes
		// .../pic/1.png.
		String pictures = app.server.apiUrl().replace("/api/", "/pic/");
		assertEquals(pictures + "1.png", shownPicture().getTag());
		assertNotNull(shownPicture().getDrawable());
		assertEquals(3, ((android.view.ViewGroup) app.find("dot_container")).getChildCount());
		// The banner shows the pictures in turn, 1, 2, 3, and after 3 comes back to 1.
		app.waitFor(6000);
		assertEquals(pictures + "2.png", shownPicture().getTag());
		app.waitFor(5000);
		assertEquals(pictures + "3.png", shownPicture().getTag());

		// The picture shown is 3, so its link is /m/news/3.
		app.tap(shownPicture());
		assertTrue(app.current() instanceof WebViewHtmlActivity);
		assertTrue(app.web(), app.web().contains("/m/news/3"));
		app.back();
		app.waitFor(5000);
		assertEquals(pictures + "1.png", shownPicture().getTag());
		// past the first round the pager still holds only the page shown and the two beside it
		app.waitFor(10000);
		// Ten seconds from picture 1 is two steps, 1 to 2 to 3.
		assertEquals(pictures + "3.png", shownPicture().getTag());
		assertEquals(3, ((android.view.ViewGroup) app.find("view_pager")).getChildCount());
		// the strip under the pictures swipes there and back
		android.support.v4.view.ViewPager strip = (android.support.v4.view.ViewPager) app.find("bannerPager");
		// Pages 1 and 2, then back to 0. Settle lets each switch finish before the next.
		for (int page : new int[] { 1, 2, 0 }) {
			strip.setCurrentItem(page, false);
			app.settle();
		}
		assertEquals(0, strip.getCurrentItem());
		assertEquals(2, strip.getChildCount()); // the shown picture and the next; the one swiped past is dropped

		// pull to refresh asks the server again: a project whose bidding has ended leaves the list
		assertEquals("车贷宝 2014-018期", firstProject());
		// Bidding on project 1 ended 1000 ms ago, so after the refresh the list starts with
		// another project.
		app.server.service.endBiddingIn(1, -1000);
		app.pull("listView");
		assertEquals("商票通 A12", firstProject());

		app.tap("注册");
		assertTrue(app.current() instanceof UserRegisterActivity);
	}

	/** Saves these focus pictures as an earlier answer (901) leaves them, for the home tab to show. */
	private static void savePictures(String... urls) throws Exception {
		// The table is cleared first, so the home tab shows exactly these addresses. One address
		// given twice makes two banner pages.
		com.ralvitix.app.db.GenericDao<FocusPic, Integer> saved = com.ralvitix.app.db.DaoManager.<FocusPic, Integer>getHelper(
				org.robolectric.RuntimeEnvironment.getApplication(), FocusPic.class).getDao();
		saved.deleteAll();
		List<FocusPic> pictures = new ArrayList<FocusPic>();
		for (String url : urls) {
			FocusPic picture = new FocusPic();
			picture.setUrl(url);
			pictures.add(picture);
		}
		saved.insertAll(pictures);
	}

	@Test
	public void picturesAtSecureAddressesShowAndSoDoesASinglePicture() throws Exception {
		app = new AppDriver();
		// no secure server is here: the picture is in the app's image cache, as after an earlier load
		String picture = app.server.apiUrl().replace("/api/", "/pic/1.png");
		String secure = picture.replace("http://", "https://");
		// The cache entry is keyed by the https address but filled from the plain one.
		ImageLoader.getInstance().getDiskCache().save(secure, new java.net.URL(picture).openStream(), null);
		savePictures(secure, secure);
		app.start(MainScreen.class);
		assertEquals(secure, shownPicture().getTag());
		assertNotNull(shownPicture().getDrawable());

		// Then a single picture, reloaded by leaving the home tab and coming back.
		savePictures(secure);
		app.tap("main_tab_more_tab");
		app.tap("main_tab_home_tab");
		assertEquals(secure, shownPicture().getTag());
		assertNotNull(shownPicture().getDrawable());
	}

	@Test
	public void aFailedRefreshShowsTheErrorAndKeepsTheRows() throws Exception {
		app = new AppDriver();
		app.start(MainScreen.class);
		int rows = ((LazyloadListView) app.find("listView")).getListAdapter().getCount();
		// The server stops after the first load, so the pull gets a refused connection.
		app.server.stop();
		app.pull("listView");
		String toast = app.toast();
		assertTrue(toast, toast != null && toast.contains("Connection refused"));
		assertEquals(rows, ((LazyloadListView) app.find("listView")).getListAdapter().getCount());
	}

	@Test
	public void aRefreshThatFindsNoProjectClosesItsHeader() throws Exception {
		app = new AppDriver();
		app.start(MainScreen.class);
		// Project 3 began taking bids 2000 ms ago, and every project below ended 1000 ms ago, so
		// the refresh finds none. Its header must still close.
		app.server.service.startBiddingIn(3, -2000);
		for (int project : new int[] { 1, 2, 3, 12, 13, 14, 15, 16, 17, 18, 19 }) { // all taking bids or about to
			app.server.service.endBiddingIn(project, -1000);
		}
		app.pull("listView");
		assertEquals(View.GONE, app.find("ab_pull_to_refresh_header_progressbar").getVisibility());
	}

	@Test
	public void theRegisterShortcutsAreForVisitorsOnly() throws Exception {
		app = new AppDriver();
		// Signed up counts as logged in, so the bar's register link is hidden and the invest
		// button stays on the main screen.
		app.signUp("13800001111", null, null);
		app.start(MainScreen.class);
		assertEquals(View.GONE, app.find("nav_right_tv").getVisibility());
		app.tap("investmentBtn");
		assertTrue(app.current() instanceof MainScreen);
	}
}
