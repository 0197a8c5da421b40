/*
 * Opens ProjectDetailsActivity for a project id, as a list row tap does. It checks the fields, the
 * countdown text, the paged bid records, the contract pictures, and where the bid button leads for
 * a visitor, a user with no real name and a user with one. open reuses the driver if the test
 * already built one, so a test can change the server or sign up between opens. The expected texts
 * rest on the server's seeded project 12: its amounts, bid count and end time.
 */
package com.ralvitix.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvitix.app.AppDriver;
import com.ralvitix.app.activity.AgreementActivity;
import com.ralvitix.app.activity.BidActivity;
import com.ralvitix.app.activity.ImagePagerActivity;
import com.ralvitix.app.activity.ProjectDetailsActivity;
import com.ralvitix.app.activity.UserLoginActivity;
import com.ralvitix.app.activity.WebViewActivity;
import com.ralvitix.app.widget.LazyloadListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A project's details (802) with its countdown to the end of bidding, its contract
 * pictures, its bid records (806, paged and refreshed), and where its bid button leads.
 * The seed project 12 (稳盈宝 E01) has twelve bids.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailsJobTest {

	private AppDriver app;

	@After
	public void stopServer() {
		if (app != null) {
			app.stop();
		}
	}

	/** Opens a project's details as a tap on a list row does. */
	private void open(int projectId) throws Exception {
		// Builds a driver only once per test, so a server change or a sign-up made before the call
		// is kept.
		if (app == null) {
			app = new AppDriver();
		}
		Bundle extras = new Bundle();
		extras.putInt("PROJECTID", projectId);
		app.start(ProjectDetailsActivity.class, extras);
	}

	private String text(String id) {
		return ((TextView) app.find(id)).getText().toString();
	}

	@Test
	public void detailsLeadToThePagedBidRecordsAndTheContractPictures() throws Exception {
		open(12);
		assertEquals("稳盈宝 E01", text("tv_creditName_project"));
		assertEquals("10", text("tv_rate_project"));
		assertEquals("2万元", text("tv_amount_project") + text("tv_amount_unit_project"));
		// Two readings are allowed on either side of the 11-day mark, since the remaining time
		// keeps running while the screen fills.
		assertTrue(text("tv_deadline_project"), text("tv_deadline_project").matches("(10天23|11天0)时"));
		assertEquals("后结束", text("tv_period_project"));
		assertEquals("12", text("tv_bidcount_project"));
		assertEquals("14000", text("tv_maxcredit_project"));
		assertEquals("稳盈宝 E01：借款20000元，用于经营周转。", text("progress_count_mins").trim());

		app.tap("投标记录");
		LazyloadListView records = (LazyloadListView) app.find("lv_bid_records");
		// The first page holds ten records. A scroll loads the last two of the twelve, a second
		// scroll finds no more, and pulling reloads only the first page.
		assertEquals(10, records.getListAdapter().getCount());
		assertEquals("10.0%", text("column_three"));
		app.scroll("lv_bid_records");
		assertEquals(12, records.getListAdapter().getCount());
		app.scroll("lv_bid_records");
		assertEquals("没有更多了", text("footer_text"));
		app.pull("lv_bid_records");
		assertEquals(10, records.getListAdapter().getCount());
		app.back();

		app.tap("借款列表");
		app.tap("合同2");
		assertTrue(app.current() instanceof ImagePagerActivity);
		assertEquals("2/2", text("page_number"));
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) app.find("pager");
		// The pager also holds the pages beside the shown one; the page whose left edge equals the
		// scroll offset is the one on screen.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				assertNotNull(picture(pager.getChildAt(i)).getDrawable());
				return;
			}
		}
		throw new AssertionError("no page of the second contract");
	}

	/**
	 * Depth-first search for the first ImageView in a view tree, returning null when there is
	 * none; the loop's instanceof test ends it at once for a view that is not a group.
	 */
	private static ImageView picture(View view) {
		if (view instanceof ImageView) {
			return (ImageView) view;
		}
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			ImageView found = picture(((android.view.ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void contractPicturesAtSecureAddressesShow() throws Exception {
		app = new AppDriver();
		// The private baseUrl of server.Service is read and rewritten by reflection, so the
		// addresses the server hands out use https while it still serves over plain http.
		java.lang.reflect.Field base = server.Service.class.getDeclaredField("baseUrl");
		base.setAccessible(true);
		String plain = (String) base.get(app.server.service);
		String secure = plain.replace("http://", "https://");
		base.set(app.server.service, secure); // the server gives its pictures' addresses with https
		// no secure server is here: the picture is in the app's image cache, as after an earlier load
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().getDiskCache().save(
				secure + "/pic/contract-12-1.png", new java.net.URL(plain + "/pic/contract-12-1.png").openStream(), null);
		open(12);
		app.tap("借款列表");
		android.graphics.drawable.Drawable shown = ((ImageView) app.find("iv_details")).getDrawable();
		assertTrue(shown != null && shown.getIntrinsicWidth() > shown.getIntrinsicHeight()); // the picture, not the square one shown while loading
	}

	@Test
	public void theCountdownReachesTheEndOfBidding() throws Exception {
		app = new AppDriver();
		// Bidding on project 12 now ends 5 s after this call, so the countdown starts under a
		// minute.
		app.server.service.endBiddingIn(12, 5000);
		open(12);
		assertTrue(text("tv_deadline_project"), text("tv_deadline_project").matches("0分[0-5]秒"));
		assertEquals("后结束", text("tv_period_project"));
		// Polls up to 50 times, 200 ms apart (10 s in all), settling each time so the countdown's
		// updates run.
		for (int i = 0; i < 50 && !text("tv_deadline_project").equals("已结束"); i++) {
			Thread.sleep(200);
			app.settle();
		}
		assertEquals("已结束", text("tv_deadline_project"));
		assertEquals(View.GONE, app.find("tv_period_project").getVisibility());
		assertEquals("万元", text("tv_amount_unit_project"));
	}

	@Test
	public void theBidButtonAsksForALoginThenAnAccountThenOpensTheBid() throws Exception {
		// An unknown id gives the not-found toast; the next open reuses the same driver.
		open(99);
		assertEquals("项目不存在", app.toast());

		open(12);
		app.tap("btn_credit_apply");
		assertTrue(app.current() instanceof UserLoginActivity);
		app.back();

		// Signed up without a name or id number, so the bid button opens the web page asking for
		// the real name.
		app.signUp("13800002222", null, null);
		open(12);
		app.tap("btn_credit_apply");
		assertTrue(app.current() instanceof WebViewActivity);
		assertTrue(app.web(), app.web().contains("真实姓名"));
		app.back();

		app.signUp("13800003333", "李四", "110101199001011234");
		open(12);
		app.tap("btn_credit_apply");
		assertTrue(app.current() instanceof BidActivity);
		app.tap("tv_bid_rules");
		assertTrue(app.current() instanceof AgreementActivity);
		String page = shadowOf((WebView) app.find("wv_webview")).getLastLoadedUrl();
		assertEquals("file:///android_asset/ystk.html", page);
		app.current().getAssets().open("ystk.html").close();
	}
}
