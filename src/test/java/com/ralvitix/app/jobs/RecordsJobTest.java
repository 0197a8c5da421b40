package com.ralvitix.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ralvitix.app.AppDriver;
import com.ralvitix.app.activity.CreditorTransfectionActivity;
import com.ralvitix.app.activity.InvestedProjectActivity;
import com.ralvitix.app.activity.ProjectDetailsActivity;
import com.ralvitix.app.activity.RechargeRecordActivity;
import com.ralvitix.app.common.AppSettings;
import com.ralvitix.app.main.MainScreen;
import com.ralvitix.app.request.RechargeRequest;
import com.ralvitix.app.request.SubmitBitOrderRequest;
import com.ralvitix.app.request.WithdrawRequest;
import com.ralvitix.app.widget.LazyloadListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * The record screens (118, 119, 120, 115, 116, 117, 810): they page through what earlier recharges and
 * bids made, by the page sizes of the screens (10, or 5 in the pagers), and show the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsJobTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		app.signUp("13800000021", "张三", "11010519491231002X");
	}

	@After
	public void tearDown() {
		app.stop();
	}

	/**
	 * Orders the recharge over request "150" and marks it paid, so the balance grows without going
	 * through the payment page.
	 */
	private void recharge(long money) throws Exception {
		RechargeRequest query = new RechargeRequest();
		query.setMoney(money);
		query.setOpenBankId("ICBC");
		StandInServer.markPaid(app.call("150", query).getAsJsonObject("Data").get("OrderNumber").getAsString());
	}

	private void bid(int project, long amount) throws Exception {
		SubmitBitOrderRequest query = new SubmitBitOrderRequest();
		query.setCreditId(project);
		query.setAmount(amount);
		query.setBidMode(2);
		// The bid counts only when Basis.Status is 1.
		assertEquals(1, app.call("808", query).getAsJsonObject("Basis").get("Status").getAsInt());
	}

	private void withdraw(long amount) throws Exception {
		WithdrawRequest query = new WithdrawRequest();
		// Withdraws to the first card that request "112" returns.
		query.setBankId(app.call("112", null).getAsJsonArray("Data").get(0).getAsJsonObject().get("Id").getAsInt());
		query.setAmount(amount);
		app.call("121", query);
	}

	private int rows(String list) {
		return ((LazyloadListView) app.shown(list)).getListAdapter().getCount();
	}

	private void page(String pager, int index) {
		((ViewPager) app.find(pager)).setCurrentItem(index, false);
		app.settle();
	}

	private String text(String id) {
		return ((TextView) app.shown(id)).getText().toString();
	}

	@Test
	public void fundDetailsOfRechargesABidAndAWithdrawalPageToTheEndAndNoTransferShowsNoData() throws Exception {
		// Eleven paid recharges of 100, 200 … 1100.
		for (int i = 1; i <= 11; i++) {
			recharge(100 * i);
		}
		bid(1, 100);
		withdraw(200);
		app.start(MainScreen.class);
		app.tap("我的账户");
		app.tap("资金明细");
		// Thirteen entries (eleven recharges, the bid and the withdrawal), ten to a page, newest
		// first, so the withdrawal heads the list.
		assertEquals(10, rows("listView"));
		assertEquals("提现", text("tv_type_discount"));
		app.find("投标");
		app.scroll("listView");
		// The second page brings the other three.
		assertEquals(13, rows("listView"));
		app.scroll("listView");
		app.find("100.0元"); // the first recharge, last
		assertEquals("没有更多了", text("footer_text"));
		app.back();
		app.tap("债权转让");
		assertEquals(0, rows("list"));
		assertEquals("暂无数据", text("empty_text"));
	}

	/** The pagers' lists of the user's credits (115, 116): five a page, each tab loading its own status. */
	@Test
	public void creditsPageByFiveInBothPagersAndAnEmptyTabShowsNoData() throws Exception {
		// 45000 = 5 × 100 + 44500, just enough for every bid below.
		recharge(45000);
		for (int i = 0; i < 5; i++) {
			bid(2, 100);
		}
		bid(2, 44500); // fills the project: its credits repay and may be transferred
		app.start(CreditorTransfectionActivity.class);
		// Six credits in project 2: five on the first page and one on the second.
		assertEquals(5, rows("list"));
		app.scrollWithoutNetwork("list"); // the failed page is asked for again, not skipped
		app.scroll("list");
		assertEquals(6, rows("list"));
		app.scroll("list");
		assertEquals("没有更多了", text("footer_text"));
		page("creditor_pager", 1); // the swipe to the tab "已转让"
		assertEquals(0, rows("list"));
		assertEquals("暂无数据", text("empty_text"));

		app.start(InvestedProjectActivity.class);
		assertEquals(5, rows("project_list"));
		// 44500 is 4.45 ten-thousands, shown without decimals as "4万".
		assertEquals("4万", text("tv_total_project")); // the newest bid, of 44500
		app.scrollWithoutNetwork("project_list");
		app.scroll("project_list");
		assertEquals(6, rows("project_list"));
		page("project_pager", 1); // the swipe to the tab "已结清"
		assertEquals(0, rows("project_list"));
		assertEquals("暂无数据", text("empty_text"));
	}

	/** Pulling a list down reloads its first page: the rows read again, the newest first, paging anew. */
	@Test
	public void pullingDownReloadsTheFirstPage() throws Exception {
		for (int i = 1; i <= 11; i++) {
			recharge(100 * i);
		}
		app.start(RechargeRecordActivity.class);
		// Loads all eleven rows before the new recharge arrives.
		app.scroll("lv_recharge_record");
		recharge(5000);
		app.pull("lv_recharge_record");
		// The pull keeps only the first ten rows, now headed by the new 5000 recharge.
		assertEquals(10, rows("lv_recharge_record"));
		assertEquals("5000.0元", text("item_amount"));
		assertTrue(app.shown("recharge_remark").isShown()); // the first row's details, also on a row that hid them
		app.scroll("lv_recharge_record");
		// Paging restarts, so the second page adds the remaining two of the twelve.
		assertEquals(12, rows("lv_recharge_record"));

		Bundle project = new Bundle();
		project.putInt("PROJECTID", 2);
		app.start(ProjectDetailsActivity.class, project);
		app.tap("还款计划");
		// A single payment row before the project is full.
		assertEquals(1, rows("lv_payment_mins"));
		String start = text("column_two");
		recharge(45000);
		bid(2, 45000); // full: interest starts today, not when bidding would have ended
		app.pull("lv_payment_mins");
		assertNotEquals(start, text("column_two"));
	}

	/** A next page that fails to load (nothing listens at the address) comes on the next load-more; none is skipped. */
	@Test
	public void aFailedNextPageLoadsOnTheNextTry() throws Exception {
		// Eleven rounds, each adding a recharge, a bid on project 1 and a withdrawal.
		for (int i = 1; i <= 11; i++) {
			recharge(300 * i);
			bid(1, 100);
			withdraw(100);
		}
		Bundle project = new Bundle();
		// This screen reads its project under the key "PROJECT_ID"; ProjectDetailsActivity above
		// reads "PROJECTID".
		project.putInt("PROJECT_ID", 1); // two earlier bids and these eleven
		StringBuilder shown = new StringBuilder();
		Object[][] screens = { { RechargeRecordActivity.class, "lv_recharge_record" },
				{ com.ralvitix.app.activity.InvestedRecordActivity.class, "list_view" },
				{ com.ralvitix.app.activity.ProjectWithdrawRecordActivity.class, "lv_peoject_withdraw_record" },
				{ com.ralvitix.app.activity.FundDetailsActivity.class, "listView" },
				{ com.ralvitix.app.activity.BidRecordsActivity.class, "lv_bid_records" } };
		for (Object[] screen : screens) {
			app.start((Class<? extends android.app.Activity>) screen[0], project);
			app.scrollWithoutNetwork((String) screen[1]);
			app.scroll((String) screen[1]);
			shown.append(rows((String) screen[1])).append(' ');
		}
		// After one failed and one successful load-more: all 11 recharges, invested records and
		// withdrawals, 30 of the 33 fund entries, and all 13 bids.
		assertEquals("11 11 11 30 13 ", shown.toString());
	}

	@Test
	public void anExpiredLoginShowsTheServersMessageAndTheLoadFailedState() throws Exception {
		// A token the server will not accept.
		AppSettings.getInstance().setToken("EXPIRED");
		app.start(RechargeRecordActivity.class);
		assertEquals("登录已失效，请重新登录", app.toast());
		// The list shows its retry state instead of the empty state.
		assertEquals("加载失败，点击重试", text("empty_text"));
	}
}
