package com.ralvitix.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ralvitix.app.AppDriver;
import com.ralvitix.app.activity.*;
import com.ralvitix.app.common.AppSettings;
import com.ralvitix.app.main.MainScreen;
import com.ralvitix.app.request.SubmitBitOrderRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The account tab (MyAccountFragment, 111) and its balance (114) and earnings (113) screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
	}

	@After
	public void tearDown() {
		app.stop();
	}

	private String text(String id) {
		// Fails with a ClassCastException if the id names a view that is not a TextView.
		return ((TextView) app.find(id)).getText().toString();
	}

	@Test
	public void figuresFollowTheServerAfterRechargeAndBid() throws Exception {
		app.signUp("13800000003", "王五", "110101199003031234");
		app.start(MainScreen.class);
		app.tap("我的账户");
		assertEquals("0", text("balanceText"));
		// markPaid plays the payment service confirming the recharge. The bid then goes straight
		// to API call 808, without passing through any screen.
		assertTrue(StandInServer.markPaid(app.rechargeOrder(1000, "ICBC")));
		SubmitBitOrderRequest bid = new SubmitBitOrderRequest();
		bid.setCreditId(1);
		bid.setAmount(300);
		bid.setBidMode(2);
		app.call("808", bid);
		// A pull makes the tab fetch its figures again: 1000 recharged minus 300 bid leaves 700.
		app.pull("refresh_root_view");
		assertEquals("700", text("balanceText"));
		assertEquals("1000", text("totalAssetText")); // the balance and the capital the bid will bring back
		assertEquals("0.0", text("totalEarningsText")); // nothing repaid yet

		app.tap("balanceLayout");
		// Total assets of 1000 are the 700 available plus the 300 frozen in the bid.
		assertEquals("¥1000\n总资产", text("tv_account_total"));
		assertEquals("700", text("tv_account_available"));
		assertEquals("¥300\n已投标", text("tv_account_bid_frozen"));
		app.back();
		app.tap("earningsLayout");
		assertEquals("¥0", text("total_earnings"));
		assertEquals("¥300", text("wait_capital_tv"));
		assertEquals("¥9", text("wait_interest_tv")); // 12 % a year of 300 for three months of 30 days
		assertEquals("¥309", text("wait_total_tv"));
	}

	@Test
	public void eachRowOpensItsScreen() throws Exception {
		app.signUp("13800000004", "赵六", "110101199004041234");
		app.start(MainScreen.class);
		app.tap("我的账户");
		Object[][] rows = { { "settingsLayout", SettingActivity.class }, { "bankCardLayout", UserBankCardActivity.class },
				{ "investedProjectLayout", InvestedProjectActivity.class },
				{ "creditorTransferLayout", CreditorTransfectionActivity.class },
				{ "fundDetailsLayout", FundDetailsActivity.class }, { "earningsLayout", EarningsDetailsActivity.class },
				{ "balanceLayout", BalanceDetailActivity.class }, { "withdrawRecordLayout", ProjectWithdrawRecordActivity.class },
				{ "investedRecordLayout", InvestedRecordActivity.class }, { "rechargeRecordLayout", RechargeRecordActivity.class },
				{ "fastPaymentText", FastPaymentActivity.class }, { "drawMoneyText", DrawMoneyActivity.class },
				{ "identityLayout", WebViewActivity.class } };
		// Each row must open exactly the listed activity, and back must return to MainScreen
		// before the next row is tapped; the row id serves as the failure message.
		for (Object[] row : rows) {
			app.tap((String) row[0]);
			assertEquals((String) row[0], row[1], app.current().getClass());
			app.back();
			assertTrue(app.current() instanceof MainScreen);
		}
	}

	/** Opens the account on the web page that the tab's row leads to; the tab shows it on return, with no pull. */
	private void openAccountFrom(String row, String fullName, String idNumber) throws Exception {
		app.tap(row);
		app.webType("FullName", fullName);
		app.webType("IDNumber", idNumber);
		app.webTap("开户");
		app.webTap("完成");
		// The row id is the failure message, naming which entry point did not open the account.
		assertEquals(row, "已开通", text("identityStatusText"));
	}

	@Test
	public void unopenedAccountIsSentToOpenItBeforeMovingMoney() throws Exception {
		app.signUp("13800000005", null, null);
		app.start(MainScreen.class);
		app.tap("我的账户");
		assertEquals("立即开通", text("identityStatusText"));
		// While the account is unopened, both money actions must lead to the web view's account
		// form instead of their own screens.
		for (String action : new String[] { "fastPaymentText", "drawMoneyText" }) {
			app.tap(action);
			assertTrue(app.current() instanceof WebViewActivity);
			assertTrue(app.web(), app.web().contains("真实姓名"));
			app.back();
		}
		openAccountFrom("identityLayout", "钱七", "110101199005051234");
		// A second user on the same device checks that the first user's opened status does not
		// carry over.
		app.signUp("13800000006", null, null);
		app.start(MainScreen.class);
		app.tap("我的账户");
		app.pull("refresh_root_view"); // the account cached is the first user's
		assertEquals("立即开通", text("identityStatusText"));
		openAccountFrom("fastPaymentText", "孙八", "110101199006061234");
	}

	@Test
	public void lapsedSessionIsSentToLogIn() throws Exception {
		// A token set directly in the settings, with no sign-up behind it; opening the account tab
		// must end on UserLoginActivity.
		AppSettings.getInstance().setToken("LAPSED");
		app.start(MainScreen.class);
		app.tap("我的账户");
		assertTrue(app.screen(), app.current() instanceof UserLoginActivity);
	}
}
