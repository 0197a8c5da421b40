package com.ralvitix.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralvitix.app.AppDriver;
import com.ralvitix.app.activity.BidActivity;
import com.ralvitix.app.activity.BidRecordsActivity;
import com.ralvitix.app.activity.BidResultActivity;
import com.ralvitix.app.activity.ProjectDetailsActivity;
import com.ralvitix.app.request.BidRequest;
import com.ralvitix.app.request.SubmitBitOrderRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Bidding on a project (807 bid info, 808 order): BidActivity, the bid page, BidResultActivity. */
@RunWith(RobolectricTestRunner.class)
public class BidJobTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		app.signUp("13800000002", "李四", "110101199002021234");
		// the payment service reports the recharge paid (a test's own call; the app cannot)
		assertTrue(StandInServer.markPaid(app.rechargeOrder(50050, "CMB")));
	}

	@After
	public void tearDown() {
		app.stop();
	}

	/**
	 * The extra key differs by screen: ProjectDetailsActivity is given PROJECTID and BidActivity
	 * is given CREDITID.
	 */
	private void open(Class<? extends android.app.Activity> screen, String key, int id) {
		Bundle extras = new Bundle();
		extras.putInt(key, id);
		app.start(screen, extras);
	}

	private String text(String id) {
		return ((TextView) app.find(id)).getText().toString();
	}

	/** The bid information of a project as the server holds it now: the user's balance, the amount left. */
	private JsonObject server(int project) throws Exception {
		BidRequest query = new BidRequest();
		query.setCreditId(project);
		// Asks the server directly, so the figures show server state even where the screen still
		// shows older ones.
		return app.call("807", query).getAsJsonObject("Data");
	}

	@Test
	public void bidLowersBalanceAndAmountLeftThenShowsResultAndRecords() throws Exception {
		open(ProjectDetailsActivity.class, "PROJECTID", 1);
		app.tap("btn_credit_apply");
		// 65000 is what project 1 has left before this bid.
		assertEquals("50050", text("tv_bid_balance"));
		assertEquals("65000元", text("tv_bid_investable"));
		app.type("et_bid_input_amount", "500");
		assertEquals("15", text("tv_bid_estimate_interest")); // 12 % a year of 500 for 90 days
		app.tap("btn_bid_submit");
		// Submitting leads to a web page reporting success, and its done link leads on to
		// BidResultActivity.
		assertTrue(app.web(), app.web().contains("投标成功"));
		app.webTap("完成");
		assertTrue(app.screen(), app.current() instanceof BidResultActivity);
		app.tap("btn_ok");
		assertTrue(app.screen(), app.current() instanceof BidRecordsActivity);
		// The records list must show the bidder's masked phone number.
		app.find("138****0002");
		// 50050 - 500 = 49550 left in the balance, and 65000 - 500 = 64500 left in the project.
		assertEquals(49550, server(1).get("Balance").getAsDouble(), 0.001);
		assertEquals("64500", server(1).get("InvestableAmount").getAsString());
	}

	@Test
	public void screenRefusesWhatItChecksBeforeSending() throws Exception {
		open(BidActivity.class, "CREDITID", 1);
		// Each pair is an amount and the toast it must bring. Empty input and a lone dot count as
		// no amount, 90 is under the minimum of 100, 60000 is over the 50050 balance, and 105 is
		// not a multiple of 10.
		String[][] refused = { { "", "请输入投资金额" }, { ".", "请输入投资金额" }, { "90", "投资金额不能低于100元" }, { "60000", "账户余额不足" },
				{ "105", "投资金额必须是10的倍数" } };
		for (String[] amount : refused) {
			app.type("et_bid_input_amount", amount[0]);
			app.tap("btn_bid_submit");
			assertEquals(amount[1], app.toast());
		}
		// without the agreement ticked the button does nothing
		app.type("et_bid_input_amount", "500");
		// The agreement box starts ticked, so this tap unticks it. The unchanged server figures
		// below show that nothing was sent.
		app.tap("cb_bid_agree");
		app.tap("btn_bid_submit");
		assertNull(app.toast());
		assertTrue(app.current() instanceof BidActivity);
		assertEquals(50050, server(1).get("Balance").getAsDouble(), 0.001);
		assertEquals("65000", server(1).get("InvestableAmount").getAsString());

		open(BidActivity.class, "CREDITID", 2); // 45000 left
		app.type("et_bid_input_amount", "46000");
		app.tap("btn_bid_submit");
		assertEquals("投资金额不能大于可投金额", app.toast());
		open(BidActivity.class, "CREDITID", 4); // bidding has ended
		app.type("et_bid_input_amount", "500");
		app.tap("btn_bid_submit");
		assertEquals("投标时间已过", app.toast());
	}

	@Test
	public void serverRefusesBidPastBalanceSpentMeanwhile() throws Exception {
		open(BidActivity.class, "CREDITID", 1);
		SubmitBitOrderRequest elsewhere = new SubmitBitOrderRequest();
		elsewhere.setCreditId(1);
		elsewhere.setAmount(49800);
		elsewhere.setBidMode(2);
		// A bid of 49800 made straight on the server leaves 250, which is less than the 500 the
		// screen then tries.
		app.call("808", elsewhere);
		app.type("et_bid_input_amount", "500"); // the screen still shows 50050
		app.tap("btn_bid_submit");
		assertEquals("投标失败", app.toast());
		assertTrue(app.current() instanceof BidActivity);
		// 250 = 50050 - 49800 and 15200 = 65000 - 49800, so the refused 500 changed neither
		// figure.
		assertEquals(250, server(1).get("Balance").getAsDouble(), 0.001);
		assertEquals("15200", server(1).get("InvestableAmount").getAsString());
	}

	/** Taps before the bid details arrive (here they fail: nothing listens at the address) do nothing. */
	@Test
	public void tapsWithoutTheBidDetailsDoNothing() throws Exception {
		String api = com.ralvitix.app.util.AppConfig.backupApiUrl;
		com.ralvitix.app.util.AppConfig.backupApiUrl = "http://127.0.0.1:1/api/";
		open(BidActivity.class, "CREDITID", 1);
		com.ralvitix.app.util.AppConfig.backupApiUrl = api;
		app.tap("btn_bid_max");
		app.type("et_bid_input_amount", "500");
		app.tap("btn_bid_submit");
		assertTrue(app.screen(), app.current() instanceof BidActivity);
	}

	@Test
	public void maxButtonFillsBalanceInHundredsOrAmountLeft() throws Exception {
		open(BidActivity.class, "CREDITID", 1);
		app.tap("btn_bid_max");
		// For project 1, the 50050 balance rounded down to hundreds gives 50000, which is under
		// the 65000 left. For project 2, the 45000 left is below the balance, so it is used
		// instead.
		assertEquals("50000", text("et_bid_input_amount"));
		open(BidActivity.class, "CREDITID", 2);
		app.tap("btn_bid_max");
		assertEquals("45000", text("et_bid_input_amount"));
	}
}
