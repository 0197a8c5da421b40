/*
 * Exercises recharging through the fast-payment screen: picking a bank, entering an amount,
 * reaching the payment web page and finding the order in the recharge records. The first test
 * shows a recharge counts toward the balance only after StandInServer.markPaid accepts its order
 * number and the account screen is pulled to refresh. The second test walks the screen's input
 * checks in the order they fire. setUp signs up one account per test, and tearDown stops the
 * driver.
 */
package com.ralvitix.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ralvitix.app.AppDriver;
import com.ralvitix.app.activity.FastPaymentActivity;
import com.ralvitix.app.activity.RechargeRecordActivity;
import com.ralvitix.app.activity.WebViewActivity;
import com.ralvitix.app.main.MainScreen;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Recharge by fast-payment card: FastPaymentActivity (111, 150), ChooseBankCarActivity (906), the payment page. */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		app.signUp("13800000006", "孙七", "110101199006061234");
	}

	@After
	public void tearDown() {
		app.stop();
	}

	private String text(String id) {
		return ((TextView) app.find(id)).getText().toString();
	}

	/** Orders a recharge on the fast payment screen and leaves its payment page; the order's number. */
	private String recharge(String bank, String amount) throws Exception {
		app.tap("fastPaymentText");
		app.tap("fast_pay_bank_select");
		app.tap(bank);
		assertEquals(bank, text("fast_bank_name"));
		app.type("txt_money_amount", amount);
		app.tap("btn_fast_pay_submmit");
		// The screen text is the failure message, so a wrong screen shows what was on it.
		assertTrue(app.screen(), app.current() instanceof WebViewActivity);
		String page = app.web();
		// The amount is printed with one decimal, so 1000 reads as 1000.0, and the page must also
		// show the order unpaid.
		assertTrue(page, page.contains(bank + " 快捷支付 " + amount + ".0 元") && page.contains("待支付"));
		app.webTap("完成");
		// Takes the first run of non-space characters after the label: a page holding 订单号 A12
		// gives A12. The page text was captured before 完成 was tapped.
		Matcher order = Pattern.compile("订单号 (\\S+)").matcher(page);
		assertTrue(page, order.find());
		return order.group(1);
	}

	@Test
	public void rechargeIsOrderedUnpaidAndCountsOnceThePaymentServiceReportsIt() throws Exception {
		app.start(MainScreen.class);
		app.tap("我的账户");
		String first = recharge("招商银行", "1000");
		String second = recharge("建设银行", "200");
		assertEquals("0", text("balanceText")); // refetched on return: both orders still unpaid
		// each order is in the records from the moment it is made, newest first, awaiting payment
		app.tap("rechargeRecordLayout");
		assertTrue(app.current() instanceof RechargeRecordActivity);
		assertEquals(2, ((com.ralvitix.app.widget.LazyloadListView) app.find("lv_recharge_record")).getListAdapter().getCount());
		// The first item_amount found belongs to the 200 order, the newest.
		assertEquals("200.0元", text("item_amount"));
		// Looks up the older 1000 order's row by its text; the result is not kept.
		app.find("1000.0元");
		assertTrue(text("recharge_remark"), text("recharge_remark").endsWith("待支付"));
		app.back();
		// Both order numbers were read from their payment pages, and each must be accepted as
		// paid.
		assertTrue(StandInServer.markPaid(first));
		assertTrue(StandInServer.markPaid(second));
		app.pull("refresh_root_view");
		// 1000 + 200 = 1200 once the pull refetches the balance.
		assertEquals("1200", text("balanceText"));
		app.tap("rechargeRecordLayout");
		assertEquals(2, ((com.ralvitix.app.widget.LazyloadListView) app.find("lv_recharge_record")).getListAdapter().getCount());
		// The newest row's remark now ends in 已支付 instead of 待支付.
		assertTrue(text("recharge_remark"), text("recharge_remark").endsWith("已支付"));
	}

	@Test
	public void submitChecksEachRuleBeforeSending() throws Exception {
		// Opens the payment screen directly; the name and the 0 balance come from the signed-up
		// account.
		app.start(FastPaymentActivity.class);
		assertEquals("孙七", text("txt_fast_pay_name"));
		assertEquals("可用余额：0", text("txt_fast_pay_money"));
		app.tap("btn_fast_pay_submmit");
		// An empty amount fails the minimum-amount check before any other.
		assertEquals("充值金额不能低于最低金额", app.toast());
		app.type("txt_money_amount", "."); // a decimal point alone is no amount yet
		assertEquals("必须为大于10的正整数", text("label_money_amount"));
		app.tap("btn_fast_pay_submmit");
		assertEquals("充值金额不能低于最低金额", app.toast());
		app.type("txt_money_amount", "15");
		// 15 is over 10 but not a multiple of 10, so the hint under the field changes and the
		// submit toast repeats it.
		assertEquals("输入的金额必须是10的整数倍", text("label_money_amount"));
		app.tap("btn_fast_pay_submmit");
		assertEquals("输入的金额必须是10的整数倍", app.toast());
		app.type("txt_money_amount", "100");
		app.tap("btn_fast_pay_submmit");
		// 100 passes both amount checks, so the missing bank card is reported next.
		assertEquals("请选择银行卡", app.toast());
		app.tap("fast_pay_bank_select");
		app.tap("农业银行");
		// With a bank chosen, 0 still fails the minimum and the screen stays instead of moving to
		// the payment page.
		app.type("txt_money_amount", "0");
		app.tap("btn_fast_pay_submmit");
		assertEquals("充值金额不能低于最低金额", app.toast());
		assertTrue(app.current() instanceof FastPaymentActivity);
	}
}
