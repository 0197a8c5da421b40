/*
 * Drives the withdrawal flow screen by screen through AppDriver under Robolectric. Before each
 * test a new user signs up. Two of the tests first pay two recharges on StandInServer, which
 * leaves the account with 1000 and two bound cards, and then open DrawMoneyActivity from the
 * account tab. The tests check three things: the screen's own checks run before any request is
 * sent, the fee and net amount update as the amount is typed, and after a withdrawal or a server
 * refusal the balance and records show the right values.
 */
package com.ralvitix.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ralvitix.app.AppDriver;
import com.ralvitix.app.activity.DrawMoneyActivity;
import com.ralvitix.app.activity.ProjectWithdrawRecordActivity;
import com.ralvitix.app.activity.UserBankCardActivity;
import com.ralvitix.app.main.MainScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Withdrawal to a bank card: DrawMoneyActivity (124 info, 121 withdraw), the user's cards (UserBankCardActivity, 112). */
@RunWith(RobolectricTestRunner.class)
public class WithdrawJobTest {

	/**
	 * One driver per test: it is created in setUp and stopped in tearDown, so no screen or account
	 * state carries over between tests.
	 */
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		// Every test starts with a registered user and no cards, which withoutCardsNoneCanBeChosen
		// relies on.
		app.signUp("13800000007", "周八", "110101199007071234");
	}

	@After
	public void tearDown() {
		app.stop();
	}

	private String text(String id) {
		// Fails with a ClassCastException if the id names a view that is not a TextView.
		return ((TextView) app.find(id)).getText().toString();
	}

	/** Two paid fast-payment recharges, each binding its card, then the account tab. */
	private void twoCardsAndAccount() throws Exception {
		// The two amounts add up to the 1000 expected on the withdrawal screen; the assertTrue
		// stops the test at once if the order is not marked paid.
		assertTrue(StandInServer.markPaid(app.rechargeOrder(600, "ICBC")));
		assertTrue(StandInServer.markPaid(app.rechargeOrder(400, "CMB")));
		app.start(MainScreen.class);
		app.tap("我的账户");
	}

	@Test
	public void withdrawalLowersBalanceAndShowsInRecords() throws Exception {
		twoCardsAndAccount();
		app.tap("bankCardLayout");
		app.tap("工商银行快捷支付"); // not choosing a card here: the list stays
		assertTrue(app.current() instanceof UserBankCardActivity);
		app.find("招商银行快捷支付");
		app.back();
		app.tap("drawMoneyText");
		// 600 + 400 from the two recharges.
		assertEquals("¥1000", text("can_draw_amount_tv"));
		app.tap("choose_bank_card");
		app.tap("招商银行快捷支付");
		assertTrue(text("choose_bank_card"), text("choose_bank_card").startsWith("招商银行 "));
		app.type("draw_money_input", "300");
		// Fee = 2 + 300 × 0.002 = 2.6; net = 300 − 2.6 = 297.4.
		assertEquals("¥2.6", text("poundage")); // 2 yuan and 0.2 %
		assertEquals("¥297.4", text("actual_amount"));
		app.tap("draw_money_btn");
		assertTrue(text("draw_money_success_result"), text("draw_money_success_result").startsWith("提现申请已提交，订单号：W"));
		app.tap("draw_money_success_btn");
		// 1000 − 300 = 700, shown without the currency sign.
		assertEquals("700", text("balanceText")); // refetched on return
		app.tap("withdrawRecordLayout");
		assertTrue(app.current() instanceof ProjectWithdrawRecordActivity);
		// The record lists the gross amount, 300, not the net 297.4.
		app.find("300.0元");
	}

	@Test
	public void screenChecksThenServerRefusesAmountPastBalance() throws Exception {
		twoCardsAndAccount();
		app.tap("drawMoneyText");
		app.tap("draw_money_btn");
		assertEquals("请输入提现金额", app.toast());
		app.type("draw_money_input", "50");
		app.tap("draw_money_btn");
		assertEquals("请选择银行卡", app.toast());
		app.tap("choose_bank_card");
		app.tap("工商银行快捷支付");
		app.tap("draw_money_btn");
		assertEquals("提现金额不能低于100", app.toast());
		app.type("draw_money_input", "."); // a decimal point alone is no amount yet
		app.tap("draw_money_btn");
		assertEquals("请输入提现金额", app.toast());
		app.type("draw_money_input", "1200");
		// The warning shows while typing, but the button still sends the request, so the refusal
		// that follows comes from the server.
		assertEquals(View.VISIBLE, app.find("draw_money_error").getVisibility());
		app.tap("draw_money_btn");
		assertEquals("可用余额不足", app.toast()); // the server's answer
		assertTrue(app.current() instanceof DrawMoneyActivity);
		app.back();
		app.tap("drawMoneyText");
		// Reopening the screen shows the balance unchanged after the refusal.
		assertEquals("¥1000", text("can_draw_amount_tv"));
	}

	@Test
	public void withoutCardsNoneCanBeChosen() throws Exception {
		app.start(MainScreen.class);
		app.tap("我的账户");
		app.tap("drawMoneyText");
		// With no card bound, the chooser shows a no-card label and is disabled, so no withdrawal
		// can be set up.
		assertEquals("暂无银行卡", text("choose_bank_card"));
		assertFalse(app.find("choose_bank_card").isEnabled());
	}
}
