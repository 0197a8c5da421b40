/*
 * Bid screen for one credit item, from loading its terms to submitting an order and handing off to
 * the result screen. onCreate binds views, then sends method "807" with the CREDITID extra; its
 * reply fills bidInfo, the views, a countdown and an amount watcher. The max and submit buttons
 * read bidInfo, and submit validates the amount before sending "808". A successful order opens
 * WebViewActivity on a "501" link with the order id, and when that returns RESULT_OK this screen
 * opens BidResultActivity, reports RESULT_OK itself and finishes. The countdown runs on a static
 * timer in AppConfig, which this screen cancels and restarts.
 */
package com.ralvitix.app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvitix.app.R;
import com.ralvitix.app.common.AppSettings;
import com.ralvitix.app.request.BidRequest;
import com.ralvitix.app.request.Global;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.request.SubmitBitOrderRequest;
import com.ralvitix.app.response.BidResponse;
import com.ralvitix.app.response.Response;
import com.ralvitix.app.response.SubmitBitOrderResponse;
import com.ralvitix.app.util.AppConfig;
import com.ralvitix.app.util.CountdownTimer;
import com.ralvitix.app.util.MathUtils;
import com.ralvitix.app.util.ToastUtils;

public class BidActivity extends TitleBarActivity implements View.OnClickListener {

	TextView tvEstimatedInterest, tvSeconds;
	Button btnSubmit;
	EditText etAmount;
	TextView tvDays, tvHours, tvMinutes;

	private TextView tvName;
	private TextView tvRate;
	private TextView tvAmount;
	private TextView tvDeadline;
	private TextView tvInvestable;
	private TextView tvRules;
	private TextView tvBalance;
	private Button btnMaxAmount;

	/**
	 * Null until the "807" reply arrives; every calculation and click handler here depends on it.
	 */
	private BidResponse bidInfo;

	private String balanceText;
	/**
	 * Credit id taken from the "807" reply, reused for the order and passed on to the result
	 * screen.
	 */
	private int creditId;
	private long bidAmount;

	private CheckBox cbAgree;
	private TextView tvNavAction;

	/**
	 * 计算预期收益
	 * @param amount 投标
	 * @return 预期收益
	 */
	float calcInterest(double amount) {
		// Rate is a fraction (shown ×100 as a percent) spread over a 360-day year; e.g. rate 0.12,
		// amount 1000, 90 days gives 0.12 × 1000 / 360 × 90 = 30.
		return (float) (bidInfo.getRate() * amount / 360 * getDeadlineDays());
	}

	/**
	 * Cancels any countdown already running on the shared static timer before starting, so only
	 * one ticks at a time; callers pass getTimeLeft() multiplied by 1000.
	 */
	private void startCountdown(long millisOfDest) {

		if (AppConfig.timer == null) {
			AppConfig.timer = new CountdownTimer();
		} else {
			AppConfig.timer.cancel();
		}

		AppConfig.timer.start(countdownHandler, millisOfDest, new BidCountdownTicker(this));
	}

	/**
	 * dateType 1 takes the deadline as days, 2 multiplies it by 30 and any other value by 90; e.g.
	 * deadline 2 with dateType 3 gives 180 days.
	 */
	private float getDeadlineDays() {
		return bidInfo.getDateType() == 1 ? bidInfo.getDeadline() : bidInfo.getDateType() == 2 ? bidInfo.getDeadline() * 30 : bidInfo
				.getDeadline() * 90;
	}

	/**
	 * Handler given to the countdown timer in startCountdown.
	 */
	Handler countdownHandler = new BidActivityHandler(this);

	@Override
	public void onFailure(org.zalrefen.model.ApiRequest request, com.base.net.NetworkError error) {
		super.onFailure(request, error);

		// Only a failed order submission is toasted; a failed "807" leaves bidInfo null, so the
		// buttons stay inert.
		if (request.getMethod().equals("808")) {
			ToastUtils.showToast(this, this.getString(R.string.bid_failed));
		}
	}

	@Override
	public void onSuccess(org.zalrefen.model.ApiRequest request, org.zalrefen.model.ApiResponse<?> response) {
		super.onSuccess(request, response);
		if (request.getMethod().equals("807")) {
			Response<BidResponse> resp = (Response<BidResponse>) response;
			bidInfo = resp.getData();
			balanceText = MathUtils.formatNumber(bidInfo.getBalance());
			creditId = bidInfo.getId();
			tvName.setText(bidInfo.getName());
			tvName.setText(bidInfo.getName());
			// The rate is multiplied by 100 for display, so the server sends it as a fraction.
			tvRate.setText((bidInfo.getRate() * 100.0) + "%");
			tvAmount.setText(bidInfo.getAmount() + getString(R.string.yuan));
			// Same day conversion as getDeadlineDays, written with the days suffix.
			if (bidInfo.getDateType() == 1) {
				tvDeadline.setText(bidInfo.getDeadline() + getString(R.string.tianjie));
			} else if (bidInfo.getDateType() == 2) {
				tvDeadline.setText((bidInfo.getDeadline() * 30) + getString(R.string.tianjie));
			} else {
				tvDeadline.setText((bidInfo.getDeadline() * 90) + getString(R.string.tianjie));
			}

			tvInvestable.setText(bidInfo.getInvestableAmount() + getString(R.string.yuan));
			tvBalance.setText(balanceText);
			etAmount.setHint(getString(R.string.min_tou, bidInfo.getCreditLimit()));
			tvEstimatedInterest.setText("0");
			// No countdown starts when the time left is zero or negative.
			if (bidInfo.getTimeLeft() > 0) {
				startCountdown(bidInfo.getTimeLeft() * 1000);
			}
			// The watcher is attached only after bidInfo is set, and loadBidInfo runs once from
			// onCreate, so one watcher is added.
			etAmount.addTextChangedListener(new BidAmountWatcher(this));
		} else if (request.getMethod().equals("808")) {
			Response<SubmitBitOrderResponse> orderResponse = (Response<SubmitBitOrderResponse>) response;
			if (orderResponse.getData() != null) {
				
				// The payment page URL is built from the API base, method "501", the user token
				// and the returned order id; it opens under request code 3.
				String link = AppConfig.apiUrl + "501?token=" + AppSettings.getInstance().getToken()
				    + "&ordId=" + orderResponse.getData().getOrdId();
				Intent intent = new Intent(this, WebViewActivity.class);
				intent.putExtra("url", link);
				intent.putExtra("title", "投标");
				startActivityForResult(intent, 3);
			}
		}
	}

	/**
	 * 加载 Views
	 */
	public void initViews() {

		tvName = (TextView) this.findViewById(R.id.tv_bid_loan_amount_title);
		tvRate = (TextView) this.findViewById(R.id.tv_bid_rate);
		tvAmount = (TextView) this.findViewById(R.id.tv_bid_loan_amount);
		tvDeadline = (TextView) this.findViewById(R.id.tv_bid_deadline);
		tvInvestable = (TextView) this.findViewById(R.id.tv_bid_investable);
		tvRules = (TextView) this.findViewById(R.id.tv_bid_rules);
		tvBalance = (TextView) this.findViewById(R.id.tv_bid_balance);
		tvEstimatedInterest = (TextView) this.findViewById(R.id.tv_bid_estimate_interest);
		btnMaxAmount = (Button) this.findViewById(R.id.btn_bid_max);
		btnSubmit = (Button) this.findViewById(R.id.btn_bid_submit);
		etAmount = (EditText) this.findViewById(R.id.et_bid_input_amount);
		tvDays = (TextView) this.findViewById(R.id.tv_bid_credit_limit_desc);
		tvHours = (TextView) this.findViewById(R.id.tv_bid_max_desc);
		tvMinutes = (TextView) this.findViewById(R.id.tv_bid_balance_desc);
		tvSeconds = (TextView) this.findViewById(R.id.tv_bid_estimate_desc);
		cbAgree = (CheckBox) this.findViewById(R.id.cb_bid_agree);
		tvNavAction = (TextView) this.findViewById(R.id.nav_right_tv);

		btnMaxAmount.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);

		// The rules label is underlined through HTML so it reads as a link; its click goes to
		// BidAgreementClickListener.
		tvRules.setText(Html.fromHtml("<u>" + getString(R.string.zuqiu_yinsi) + "</u>"));


		btnSubmit.setClickable(true);

		cbAgree.setOnCheckedChangeListener(new BidAgreementCheckListener(this));

		tvNavAction.setOnClickListener(this);

		tvRules.setOnClickListener(new BidAgreementClickListener(this));
	}

	// -------------
	// 加载投标信息
	// -------------
	public void loadBidInfo() {
		// getExtras() must not be null here, so the starting intent has to carry the CREDITID
		// extra.
		int id = getIntent().getExtras().getInt("CREDITID");
		String token = getIntent().getExtras().getString("TOKEN");


		BidRequest bidRequest = new BidRequest();
		bidRequest.setCreditId(id);
		Request request = new Request();
		Global global = new Global();
		request.setGlobal(global);
		request.setQuery(bidRequest);
		request.setMethod("807");
		loadData(request);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// the bid is made: its result screen leads on to the project's bid records
			startActivity(new Intent(this, BidResultActivity.class).putExtra("PROJECT_ID", creditId));
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// Until the bid details arrive (or when they failed) there is nothing to check an amount against.
		if (bidInfo == null) {
			return;
		}
		switch (v.getId()) {
			case R.id.btn_bid_max:
				// creditLimit and investableAmount are strings parsed as doubles. When the balance
				// is below the minimum bid, the whole balance is filled in red with a shortfall
				// toast.
				if (bidInfo.getBalance()<Double.parseDouble(bidInfo.getCreditLimit())) {
                    etAmount.setText(bidInfo.getBalance()+"");
					etAmount.setTextColor(getResources().getColor(R.color.brink_pink));
					ToastUtils.showToast(this, this.getString(R.string.not_enough));
				}else {
					//如果可投金额大于我的余额
					if (Double.parseDouble(bidInfo.getInvestableAmount())>bidInfo.getBalance()) {
						etAmount.setText((int)(bidInfo.getBalance()/100)*100+"");
					}else{
						etAmount.setText((int)Double.parseDouble(bidInfo.getInvestableAmount())+"");
					}
				}


				//   光标定位到文字末尾
				CharSequence text = etAmount.getText();
				// Moves the cursor past the inserted amount so further typing appends.
				if (text instanceof Spannable) {
					Spannable spanText = (Spannable) text;
					Selection.setSelection(spanText, text.length());
				}
				break;
			case R.id.btn_bid_submit:
				// Empty text and a lone "." are caught first because parseDouble would throw on
				// them.
				if ("".equals(etAmount.getText().toString()) || ".".equals(etAmount.getText().toString())) {
					ToastUtils.showToast(this, this.getString(R.string.enter_num));
					break;
				}

				// 不低于最低投资额
				if (Double.parseDouble(etAmount.getText().toString()) < Double.parseDouble(bidInfo.getCreditLimit())) {

					ToastUtils.showToast(this, this.getString(R.string.bid_min_amount, bidInfo.getCreditLimit()));
					break;
				}

				// Only a negative time left blocks the bid; zero still passes.
				if (Integer.valueOf(bidInfo.getTimeLeft()) < 0) {

					ToastUtils.showToast(this, this.getString(R.string.not_time));
					break;
				}

				// 大于余额

				if (Double.parseDouble(etAmount.getText().toString()) > bidInfo.getBalance()) {

					ToastUtils.showToast(this, R.string.not_enough);
					break;
				}

				// 必须是10的倍数
				if ((Double.parseDouble(etAmount.getText().toString()) % Double.valueOf("10") != 0)) {

					ToastUtils.showToast(this, this.getString(R.string.wrong_amount));
					break;
				}
				//大于可投金额
				if(Double.parseDouble(etAmount.getText().toString())>Double.parseDouble(bidInfo.getInvestableAmount())){
					ToastUtils.showToast(this, this.getString(R.string.wrong_invest_amount));
					break;
				}

				// The validated amount is a multiple of 10, so truncating to long loses nothing;
				// e.g. "1000.0" becomes 1000.
				bidAmount = Double.valueOf(etAmount.getText().toString()).longValue();

				SubmitBitOrderRequest orderRequest = new SubmitBitOrderRequest();
				orderRequest.setCreditId(creditId);
				orderRequest.setAmount(bidAmount);

				orderRequest.setRetUrl("");
				orderRequest.setBidMode(2);
				Request request = new Request();
				request.setMethod("808");  //标的投标本接口
				request.setQuery(orderRequest);

				loadData(request);
			default:
				break;
		}
	}

	@SuppressLint("ResourceAsColor")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bid);
		initTitleBarRight(getString(R.string.bid_detail), R.drawable.ic_left_arrow, "");
		titleBar.setBackgroundColor(getResources().getColor(R.color.bid_title_bg));
		ImageView ivTopLeft = (ImageView) findViewById(R.id.nav_left_imgbtn);
		ivTopLeft.setImageDrawable(getResources().getDrawable(R.drawable.ic_left_arrow_white));
		TextView tvNavRight = (TextView) findViewById(R.id.nav_right_tv);
		tvNavRight.setTextColor(getResources().getColor(R.color.white));
		titleBar.setMidTitleColor(R.color.white);
		// Views must be bound before loadBidInfo, since the "807" reply writes into them.
		initViews();
		loadBidInfo();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The timer is static and outlives this screen, so it is cancelled here to stop ticks
		// reaching this activity's handler.
		if (AppConfig.timer != null) {
			AppConfig.timer.cancel();
		}
	}
}
