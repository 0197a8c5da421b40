package com.ralvitix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.net.NetworkError;
import com.ralvitix.app.R;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.request.WithdrawRequest;
import com.ralvitix.app.response.Response;
import com.ralvitix.app.response.WithdrawCashResponse;
import com.ralvitix.app.response.withdrawResponse;
import com.ralvitix.app.util.AppConfig;
import com.ralvitix.app.util.MathUtils;
import com.ralvitix.app.util.ToastUtils;
import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

/**
 * 提现: takes part of the balance to one of the user's bank cards. Method "124" brings the amount
 * that may be withdrawn, the fees and the cards; method "121" makes the withdrawal. The fee is the
 * fixed fee plus the service fee rate times the amount.
 */
public class DrawMoneyActivity extends TitleBarActivity implements View.OnClickListener {
	EditText amountInput;
	View hintView;
	View errorView;
	TextView feeView;
	TextView receiveView;
	private TextView balanceView;
	private TextView bankView;
	private View formView;
	private View successView;
	private TextView successText;

	/** The card picked in the card list (its BANK_NAME, BANK_NUMBER, BANK_ID); null until then. */
	Bundle bankCard;
	/**
	 * The intent gives the first figures. The "124" answer then replaces maxAmount, fixedFee and
	 * serviceFeeRate.
	 */
	double maxAmount;
	private double fixedFee;
	private double serviceFeeRate;
	/**
	 * This is set only from the intent; the "124" answer leaves it as it is.
	 */
	private double minimumAmount;

	Handler handler = new DrawMoneyHandler(this);
	private DrawMoneyAmountWatcher amountWatcher;

	/**
	 * Null or empty text counts as 0. Any other text goes straight to Double.parseDouble.
	 */
	private static double parse(String value) {
		return TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
	}

	/**
	 * The fee is a fixed part plus a rate of the amount. For example, amount 1000, fixedFee 2 and
	 * serviceFeeRate 0.001 give 2 + 1 = 3.
	 */
	double calcFee(double amount) {
		return fixedFee + amount * serviceFeeRate;
	}

	/**
	 * This is what reaches the card: 1000 - 3 = 997 in the example above. An amount below the fee
	 * gives a negative figure, e.g. 1 - 2.001 = -1.001.
	 */
	double calcReceive(double amount) {
		return amount - calcFee(amount);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_draw_money);
		initTitleBarRight(getString(R.string.draw_money_title), R.drawable.arrow_back, null);

		Intent intent = getIntent();
		// This is read as a float extra. If the caller puts no float under "BANLANCE", the value
		// is 0.
		maxAmount = intent.getFloatExtra("BANLANCE", 0);
		serviceFeeRate = parse(intent.getStringExtra("DrawalAmount"));
		fixedFee = parse(intent.getStringExtra("DrawalFee"));
		minimumAmount = parse(intent.getStringExtra("MinimumWithdrawals"));

		((TextView) findViewById(R.id.draw_name)).setText(intent.getStringExtra("fullName"));
		balanceView = (TextView) findViewById(R.id.can_draw_amount_tv);
		balanceView.setText(getString(R.string.money_sign) + MathUtils.formatNumber(maxAmount));
		bankView = (TextView) findViewById(R.id.choose_bank_card);
		amountInput = (EditText) findViewById(R.id.draw_money_input);
		hintView = findViewById(R.id.draw_money_hint);
		feeView = (TextView) findViewById(R.id.poundage);
		receiveView = (TextView) findViewById(R.id.actual_amount);
		errorView = findViewById(R.id.draw_money_error);
		formView = findViewById(R.id.draw_money_form);
		successView = findViewById(R.id.draw_money_success_layout);
		successText = (TextView) findViewById(R.id.draw_money_success_result);

		amountWatcher = new DrawMoneyAmountWatcher(this);
		amountInput.addTextChangedListener(amountWatcher);
		bankView.setOnClickListener(this);
		findViewById(R.id.draw_money_btn).setOnClickListener(this);
		findViewById(R.id.draw_money_success_btn).setOnClickListener(this);
		TextView agreement = (TextView) findViewById(R.id.draw_money_agreement);
		agreement.setText(Html.fromHtml("<u>" + getString(R.string.title_activity_draw_money_protocol) + "</u>"));
		agreement.setOnClickListener(new DrawMoneyAgreementClickListener(this));
		findViewById(R.id.draw_money_rules).setOnClickListener(new DrawMoneyWebViewClickListener(this));

		Request request = new Request();
		request.setMethod("124");
		// This fetches the current limit, fees and cards. The intent's figures stay on screen
		// until it answers.
		loadData(request);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.choose_bank_card:
			// The card list hands the tapped card back only when GETBANKSIGN is 1.
			Intent intent = new Intent(this, UserBankCardActivity.class);
			intent.putExtra("GETBANKSIGN", 1);
			// Request code 2 is sent, but onActivityResult looks only at the result code.
			startActivityForResult(intent, 2);
			break;
		case R.id.draw_money_btn:
			submit();
			break;
		case R.id.draw_money_success_btn:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * The screen refuses an empty amount, a missing card and an amount under the minimum; whether
	 * the balance covers the amount is the server's to say.
	 */
	private void submit() {
		String text = amountInput.getText().toString().trim();
		// A lone "." is caught here before it reaches parseDouble; a zero or negative amount gets
		// the same toast.
		if (TextUtils.isEmpty(text) || ".".equals(text) || Double.parseDouble(text) <= 0) {
			ToastUtils.showToast(this, getString(R.string.draw_money_amount_empty));
		} else if (bankCard == null) {
			ToastUtils.showToast(this, getString(R.string.draw_money_choose_card));
		} else if (Double.parseDouble(text) < minimumAmount) {
			ToastUtils.showToast(this, getString(R.string.draw_money_minimum) + MathUtils.formatNumber(minimumAmount));
		} else {
			WithdrawRequest withdraw = new WithdrawRequest();
			withdraw.setAmount(Double.parseDouble(text));
			// getInt gives 0 when the returned extras hold no BANK_ID.
			withdraw.setBankId(bankCard.getInt("BANK_ID"));
			Request request = new Request();
			request.setMethod("121");
			request.setQuery(withdraw);
			loadData(request);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 2 means the card list handed back a card. The request code is not checked.
		if (resultCode == 2 && data != null) {
			bankCard = data.getExtras();
			String number = bankCard.getString("BANK_NUMBER", "");
			bankView.setText(bankCard.getString("BANK_NAME") + " "
					+ number.substring(Math.max(0, number.length() - 4)));
			// This re-runs the amount check for the new card as if the text had changed.
			amountWatcher.afterTextChanged(amountInput.getText());
		} else if (resultCode == RESULT_OK) {
			// A web page closed with success (as the fast payment screen treats it): the account is
			// refetched by the caller.
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onFailure(ApiRequest request, NetworkError error) {
		super.onFailure(request, error);
		// Only the server's own message is toasted; network failures show nothing here.
		if (error.hasMessage()) {
			ToastUtils.showToast(this, error.getErrorMessage());
		}
	}

	@Override
	public void onSuccess(ApiRequest request, ApiResponse<?> response) {
		super.onSuccess(request, response);
		Object data = ((Response<?>) response).getData();
		// A success without data leaves the screen as it is.
		if (data == null) {
			return;
		}
		if (request.getMethod().equals("124")) {
			WithdrawCashResponse info = (WithdrawCashResponse) data;
			maxAmount = info.getWithdrawalAmount();
			fixedFee = info.getWithdrawalFee();
			serviceFeeRate = info.getWithdrawalServFee();
			// The card list screen shows these cards when opened from here.
			AppConfig.bankCards = info.getBaknCardList();
			balanceView.setText(getString(R.string.money_sign) + MathUtils.formatNumber(maxAmount));
			// With no card to pick, the card chooser is disabled.
			if (AppConfig.bankCards == null || AppConfig.bankCards.isEmpty()) {
				bankView.setText(R.string.draw_money_no_card);
				bankView.setEnabled(false);
			}
			// This recomputes the fee and the received amount with the server's figures for any
			// amount already typed.
			amountWatcher.afterTextChanged(amountInput.getText());
		} else if (request.getMethod().equals("121")) {
			// The form is swapped for the result, and the success button then closes the screen.
			formView.setVisibility(View.GONE);
			successView.setVisibility(View.VISIBLE);
			successText.setText(getString(R.string.draw_money_success) + ((withdrawResponse) data).getOrderNumber());
			// The account screen refetches the balance on RESULT_OK.
			setResult(RESULT_OK);
		}
	}
}
