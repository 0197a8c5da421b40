/*
 * Shows one project's details and bid state. onCreate takes the project id from saved state or the
 * "PROJECTID" extra, builds the views, and sends a method "802" request. onSuccess then fills the
 * figures, the progress ring, the countdown and the HTML description sections. The countdown runs
 * on the static AppConfig.backupTimer, which this screen cancels and restarts for each response
 * and cancels in onDestroy. onSuccess also sets loggedIn and idVerifyStatus, which onClick uses to
 * send the bid button to login, account opening or BidActivity; a RESULT_OK from any of those
 * reloads the details.
 */
package com.ralvitix.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.net.NetworkError;
import com.ralvitix.app.R;
import com.ralvitix.app.common.AppSettings;
import com.ralvitix.app.request.Global;
import com.ralvitix.app.request.ProjectDetailsRequest;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.response.ProjectInfoResponse;
import com.ralvitix.app.response.Response;
import com.ralvitix.app.util.AppConfig;
import com.ralvitix.app.util.CountdownListener;
import com.ralvitix.app.util.CountdownTimer;
import com.ralvitix.app.util.DateFormatter;
import com.ralvitix.app.util.MathUtils;
import com.ralvitix.app.util.ToastUtils;
import com.ralvitix.app.widget.RoundProgressBar;
import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ProjectDetailsActivity extends TitleBarActivity implements
		View.OnClickListener {
	/**
	 * Set by updateBidButton from the response's isLogin flag (1 gives true, 0 gives false, any
	 * other value keeps the previous value); read by the bid-button branch of onClick.
	 */
	boolean loggedIn = false;
	private TextView nameView;
	private TextView rateView;
	private TextView amountView;
	private TextView unusedView;
	private TextView deadLineView;
	private TextView periodView;
	private TextView unitView;
	private RoundProgressBar bidProgressBar;
	private TextView bidPercentView;
	private TextView creditTypeView;
	private TextView purposeView;
	private TextView bidCountView;
	private TextView maxCreditView;
	private TextView bidStartTimeView;
	TextView detailView;
	Button bidButton;

	private ProjectInfoResponse projectInfo;
	private TextView baseDescView;
	private TextView factoringDescView;
	private TextView creditDescView;
	private TextView backDescView;
	private TextView riskControlDescView;

	private TextView creditDescAltView;

	private ImageView fullIcon;

	private ImageView baseDescToggleIcon;
	private ImageView factoringToggleIcon;
	private ImageView creditDescToggleIcon;
	private ImageView riskControlToggleIcon;
	private ImageView backDescToggleIcon;

	private LinearLayout descContainer;

	/**
	 * Id reported by the last response; passed to the bid-record, repayment-plan and bid screens,
	 * and 0 until a response arrives.
	 */
	private int projectId;
	private int creditGodId;
	/**
	 * Id actually requested, taken from the intent or saved state; also persisted to preferences
	 * and the instance bundle.
	 */
	private int requestProjectId;

	private ImageView baseDescToggleButton;

	private View factoringClickArea, creditDescClickArea,
			riskControlClickArea, backDescClickArea;

	/**
	 * time is in milliseconds. Cancelling the existing shared timer before start stops the
	 * previous countdown from writing to these views alongside the new one.
	 */
	private void startCountdown(long time) {
		if (AppConfig.backupTimer == null) {
			AppConfig.backupTimer = new CountdownTimer();
		} else {
			AppConfig.backupTimer.cancel();
		}

		AppConfig.backupTimer.start(handler, time, new CountdownListener() {
			@Override
			public void intervalCallback(long millisUntilFinished) {
				// Example: 200,000,000 ms is 200,000 s, so seconds 20, minutes 3333 % 60 = 33,
				// hours 55 % 24 = 7 and days 55 / 24 = 2, giving "2天7时".
				long millis = millisUntilFinished;
				int seconds = (int) ((millis / 1000) % 60);
				millis = millis / 1000 / 60;
				int minutes = (int) (millis % 60);
				millis = millis / 60;
				int hours = (int) (millis % 24);
				int days = (int) (millis / 24);

				String day_hour = days + "天" + hours + "时";
				String hour_minute = hours + "时" + minutes + "分";
				String minute_second = minutes + "分" + seconds + "秒";

				// Shows the two coarsest units: days and hours while a day or more remains, hours
				// and minutes under a day, and minutes and seconds under an hour; each case uses
				// the same suffix.
				if (days > 3) {
					deadLineView.setText(day_hour);
					periodView.setText("后结束");
				} else if (days > 0) {
					deadLineView.setText(day_hour);
					periodView.setText("后结束");
				} else if (hours > 0) {
					deadLineView.setText(hour_minute);
					periodView.setText("后结束");
				} else {
					deadLineView.setText(minute_second);
					periodView.setText("后结束");
				}
			}

			@Override
			public void finishCallback() {
				deadLineView.setText("已结束");
				periodView.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * The reply arrives through onSuccess or onFailure. An exception while building the request is
	 * printed and swallowed, so the screen keeps its current content.
	 */
	private void loadProjectDetails() {
		try {
			ProjectDetailsRequest detailsRequest = new ProjectDetailsRequest();

			detailsRequest.setId(requestProjectId);

			Request request = new Request();
			request.setGlobal(new Global());
			request.setQuery(detailsRequest);
			request.setMethod("802");

			loadData(request);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Also sets unitView as a side effect. It truncates toward the unit: 350,000 gives "35" 万,
	 * 250,000,000 gives "2" 亿, 19,999 gives "1" 万, and exactly 10,000 is not above the threshold,
	 * so it stays "10000" 元.
	 */
	public String formatAmount(double amount) {
		String amountText = null;
		if (amount > 10000) {
			if (amount / 1E8 >= 1.0) {
				amountText = "" + (int) amount / 100000000;
				unitView.setText("亿");
			} else {
				amountText = "" + ((int) amount / 10000);
				unitView.setText(R.string.title_wan);
			}
		} else {
			amountText = "" + (int) amount;
			unitView.setText(R.string.units_yuan);
		}

		return amountText;
	}

	/**
	 * Returns null for any type outside 1 to 4.
	 */
	public String getCreditTypeName(int type) {
		String result = null;

		if (type == 1) {
			result = getString(R.string.txt_neicla_name);
		} else if (type == 2) {
			result = getString(R.string.txt_shanpla_name);
		} else if (type == 3) {
			result = getString(R.string.txt_factori_name);
		} else if (type == 4) {
			result = getString(R.string.txt_fundera_name);
		}

		return result;
	}

	/**
	 * Converts the term to days: type 1 as given, type 2 as months of 30 days, type 3 as quarters
	 * of 90 days (period 3 with type 2 gives "90"); other types give null. It sets periodView to
	 * the day unit, which startCountdown later overwrites when time is left.
	 */
	public String formatPeriod(int period, int dateType) {
		String result = null;
		if (dateType == 1) {
			result = "" + period;
		} else if (dateType == 2) {
			result = "" + period * 30;
		} else if (dateType == 3) {
			result = "" + period * 90;
		}
		periodView.setText(R.string.units_day);
		return result;
	}

	@Override
	public void onFailure(ApiRequest request, NetworkError error) {
		super.onFailure(request, error);

		// The toast appears only when the error carries a message; otherwise the failure is silent
		// here.
		if (error.hasMessage()) {
			ToastUtils.showToast(ProjectDetailsActivity.this, error.getErrorMessage());
		}
	}

	@Override
	public void onSuccess(ApiRequest request, ApiResponse<?> response) {
		// The unchecked cast assumes the "802" reply is a Response wrapping a ProjectInfoResponse.
		super.onSuccess(request, response);

		// A response without data leaves the screen as it is.
		projectInfo = ((Response<ProjectInfoResponse>) response).getData();
		if (projectInfo == null) {
			return;
		}

		if (projectInfo != null && projectInfo.getContractList() != null
				&& projectInfo.getContractList().size() > 0) {
			// Stored in static AppConfig only when non-empty, so an empty or missing list leaves
			// an earlier project's contracts in place.
			AppConfig.contracts = projectInfo.getContractList();
		}

		nameView.setText(projectInfo.getName());
		// Rate is a fraction shown as a truncated percent: 0.125 becomes "12".
		rateView.setText("" + (int) (projectInfo.getRate() * 100));
		amountView.setText(formatAmount(projectInfo.getAmount()));
		// Shows the loan term in days; if timeLeft is positive, the countdown replaces this text
		// on its first tick.
		deadLineView.setText(formatPeriod(projectInfo.getDeadLine(),
				projectInfo.getDateType()));

		creditTypeView.setText(getCreditTypeName(projectInfo.getCreditType()));
		purposeView.setText(projectInfo.getPurpose());
		bidCountView.setText("" + projectInfo.getBidCount());
		maxCreditView.setText(""
				+ MathUtils.formatNumber(projectInfo.getMaxCredit()));
		bidStartTimeView
				.setText("" + DateFormatter.format(projectInfo.getBidStartTime()));

		// Keep a barely started or nearly full project visibly apart from 0% and 100%
		Double bidRatio = projectInfo.getBidAmount() / projectInfo.getAmount();
		// Example: 0.004 becomes 0.01, so the ring shows 1; 0.995 becomes 0.99, so it shows 99.
		// Exactly 0 and exactly 1 pass unchanged.
		if (bidRatio > 0 && bidRatio <= 0.01) {
			bidRatio = 0.01;
		}

		if (bidRatio >= 0.99 && bidRatio < 1.0) {
			bidRatio = 0.99;
		}

		bidProgressBar.setProgress((int) ((bidRatio) * 100));
		// The text uses the raw, unclamped ratio, so it can differ from the ring and carry many
		// decimals.
		bidPercentView.setText((projectInfo.getBidAmount()
				/ projectInfo.getAmount() * 100)
				+ getString(R.string.titse_baifenhao));

		// 1 lets a logged-in user reach BidActivity; any other value sends them to the
		// account-opening page.
		idVerifyStatus = projectInfo.getIsIDVerify();

		// timeLeft is in seconds; the timer takes milliseconds.
		if (projectInfo.getTimeLeft() > 0) {
			startCountdown(projectInfo.getTimeLeft() * 1000);
		}

		// Each description is URL-decoded as UTF-8 and then rendered as HTML. The base section is
		// opened with the down arrow; the others keep their current visibility.
		try {
			creditDescView.setText(Html.fromHtml(URLDecoder.decode(
					projectInfo.getCreditDesc(), "utf-8")));
			backDescView.setText(Html.fromHtml(URLDecoder.decode(
					projectInfo.getBackDesc(), "utf-8")));
			riskControlDescView.setText(Html.fromHtml(URLDecoder.decode(
					projectInfo.getRiskControlDesc(), "utf-8")));
			factoringDescView.setText(Html.fromHtml(URLDecoder.decode(
					projectInfo.getFactoringDesc(), "utf-8")));
			baseDescView.setText(Html.fromHtml(URLDecoder.decode(
					projectInfo.getBaseDesc(), "utf-8")));
			baseDescView.setVisibility(View.VISIBLE);
			baseDescToggleIcon.setBackgroundResource(R.drawable.chkbox_down);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// Receives the raw ratio, so the full state needs the bid amount to equal the amount
		// exactly.
		updateBidButton(projectInfo.getIsLogin(),
				projectInfo.getBidAmount() / projectInfo.getAmount());

		projectId = projectInfo.getId();
		creditGodId = projectInfo.getCreditGodId();
	}

	/**
	 * When progress × 100 equals exactly 100, the button is greyed and made unclickable, the full
	 * icon replaces the ring, and loggedIn is left unchanged. Otherwise, loggedIn and the button's
	 * look and label follow isLogin. Returns the resulting loggedIn.
	 */
	public boolean updateBidButton(int isLogin, double progress) {

		if (progress * 100 == 100) {
			bidButton
					.setBackgroundResource(R.color.btn_bid_removed);
			bidButton.setText(getString(R.string.txt_borfool_name));
			fullIcon.setVisibility(View.VISIBLE);
			bidProgressBar.setVisibility(View.GONE);
			bidButton.setClickable(false);
		} else {
			if (isLogin == 1) {
				loggedIn = true;
				bidButton
						.setBackgroundResource(R.color.btn_red_bid_middle_removed);
				bidButton.setText(getString(R.string.txt_borrow_name));
			} else if (isLogin == 0) {
				loggedIn = false;
				bidButton
						.setBackgroundResource(R.color.btn_bid_removed);
				bidButton.setText(getString(R.string.txt_bandmobile_name));
			}
		}

		return loggedIn;
	}

	/**
	 * Stays 0 until the first response arrives.
	 */
	int idVerifyStatus = 0;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The back key is handled at key-down by finishing the activity and consuming the event;
		// other keys take the default path.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			this.finish();
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

	@SuppressLint("ResourceAsColor")
	public void initViews() {
		initTitleBarWithText(getString(R.string.txt_cashfact_name),
				R.drawable.icon_separator_number, getString(R.string.txt_projectq_name));
		((TextView) titleBar.findViewById(R.id.nav_title_tv)).setTextColor(
				getResources().getColor(R.color.t_963d7b));
		nameView = (TextView) findViewById(R.id.tv_creditName_project);
		rateView = (TextView) findViewById(R.id.tv_rate_project);
		amountView = (TextView) findViewById(R.id.tv_amount_project);
		deadLineView = (TextView) findViewById(R.id.tv_deadline_project);
		bidProgressBar = (RoundProgressBar) findViewById(R.id.rpb_credit_bid_project);
		bidPercentView = (TextView) findViewById(R.id.tv_bidpercent_project);
		creditTypeView = (TextView) findViewById(R.id.tv_credittype_project);
		purposeView = (TextView) findViewById(R.id.tv_purpose_project);
		bidCountView = (TextView) findViewById(R.id.tv_bidcount_project);
		maxCreditView = (TextView) findViewById(R.id.tv_maxcredit_project);
		periodView = (TextView) findViewById(R.id.tv_period_project);
		unitView = (TextView) findViewById(R.id.tv_amount_unit_project);
		creditDescAltView = (TextView) findViewById(R.id.tv_creditdesc_project);
		bidStartTimeView = (TextView) findViewById(R.id.tv_bidstarttime_project);
		unusedView = (TextView) findViewById(R.id.tv_unusedamount_project);
		detailView = (TextView) findViewById(R.id.tv_detail_project);
		bidButton = (Button) findViewById(R.id.btn_credit_apply);

		baseDescView = (TextView) findViewById(R.id.progress_count_mins);
		factoringDescView = (TextView) findViewById(R.id.tv_factoringdesc_project);
		creditDescView = (TextView) findViewById(R.id.tv_creditdesc_project);
		backDescView = (TextView) findViewById(R.id.tv_backdesc_project);
		riskControlDescView = (TextView) findViewById(R.id.tv_riskcontroldesc_project);

		fullIcon = (ImageView) findViewById(R.id.iv_full_icon_project);
		baseDescToggleIcon = (ImageView) findViewById(R.id.iv_basedesc_toggle_project);
		factoringToggleIcon = (ImageView) findViewById(R.id.iv_factoring_toggle_project);
		creditDescToggleIcon = (ImageView) findViewById(R.id.iv_creditdesc_toggletoggle_project);
		riskControlToggleIcon = (ImageView) findViewById(R.id.iv_riskcontrol_toggle_project);
		backDescToggleIcon = (ImageView) findViewById(R.id.iv_backdesc_toggle_project);

		descContainer = (LinearLayout) findViewById(R.id.ll_creditdesc_container_project);

		baseDescToggleButton = (ImageView) findViewById(R.id.iv_basedesc_expand_project);
		factoringClickArea = findViewById(R.id.rl_factoring_clickarea_project);
		creditDescClickArea = findViewById(R.id.rl_creditdesc_clickarea_project);
		riskControlClickArea = findViewById(R.id.rl_riskcontrol_clickarea_project);
		backDescClickArea = findViewById(R.id.rl_backdesc_clickarea_project);

		baseDescToggleButton.setOnClickListener(this);
		creditDescClickArea.setOnClickListener(this);
		factoringClickArea.setOnClickListener(this);
		riskControlClickArea.setOnClickListener(this);
		backDescClickArea.setOnClickListener(this);
		bidButton.setOnClickListener(this);
		findViewById(R.id.btn_credit_loan_plan).setOnClickListener(this);
		findViewById(R.id.btn_credit_bid_record).setOnClickListener(this);
		findViewById(R.id.tv_credit_alt_project).setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Reloads on RESULT_OK whatever the request code; all three bid-button launches use
		// request code 1.
		switch (resultCode) {
		case RESULT_OK:
			loadProjectDetails();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Stops the shared countdown when leaving by back press.
		AppConfig.backupTimer.cancel();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Opens the credit list with no extras; the next two cases pass projectId as "PROJECT_ID".
		case R.id.btn_credit_loan_plan:
			startActivity(new Intent(ProjectDetailsActivity.this,
					CreditListActivity.class));
			break;
		case R.id.btn_credit_bid_record:
			Intent recordsIntent = new Intent(ProjectDetailsActivity.this,
					BidRecordsActivity.class);
			recordsIntent.putExtra("PROJECT_ID", projectId);
			startActivity(recordsIntent);
			break;
		case R.id.tv_credit_alt_project:
			Intent planIntent = new Intent(ProjectDetailsActivity.this,
					RepaymentPlanActivity.class);
			planIntent.putExtra("PROJECT_ID", projectId);
			startActivity(planIntent);
			break;
		case R.id.iv_basedesc_expand_project:

			// Each section toggle works the same way: GONE becomes visible with the down arrow,
			// and any other state becomes GONE with the slide icon.
			if (baseDescView.getVisibility() == View.GONE) {
				baseDescView.setVisibility(View.VISIBLE);
				baseDescToggleIcon.setBackgroundResource(R.drawable.chkbox_down);
			} else {
				baseDescView.setVisibility(View.GONE);
				baseDescToggleIcon.setBackgroundResource(R.drawable.btn_slide);
			}

			break;

		case R.id.rl_factoring_clickarea_project:

			if (factoringDescView.getVisibility() == View.GONE) {
				factoringDescView.setVisibility(View.VISIBLE);
				factoringToggleIcon
						.setBackgroundResource(R.drawable.chkbox_down);
			} else {
				factoringDescView.setVisibility(View.GONE);
				factoringToggleIcon.setBackgroundResource(R.drawable.btn_slide);
			}
			break;

		case R.id.rl_creditdesc_clickarea_project:

			if (creditDescView.getVisibility() == View.GONE) {
				creditDescView.setVisibility(View.VISIBLE);
				creditDescToggleIcon
						.setBackgroundResource(R.drawable.chkbox_down);
			} else {
				creditDescView.setVisibility(View.GONE);
				creditDescToggleIcon.setBackgroundResource(R.drawable.btn_slide);
			}
			break;

		case R.id.rl_riskcontrol_clickarea_project:

			if (riskControlDescView.getVisibility() == View.GONE) {
				riskControlDescView.setVisibility(View.VISIBLE);
				riskControlToggleIcon
						.setBackgroundResource(R.drawable.chkbox_down);
			} else {
				riskControlDescView.setVisibility(View.GONE);
				riskControlToggleIcon
						.setBackgroundResource(R.drawable.btn_slide);
			}
			break;

		case R.id.rl_backdesc_clickarea_project:

			if (backDescView.getVisibility() == View.GONE) {
				backDescView.setVisibility(View.VISIBLE);
				backDescToggleIcon.setBackgroundResource(R.drawable.chkbox_down);
			} else {
				backDescView.setVisibility(View.GONE);
				backDescToggleIcon.setBackgroundResource(R.drawable.btn_slide);
			}
			break;
		case R.id.btn_credit_apply:

			// Not logged in: log in first; not ID-verified: open an account first
			if (!loggedIn) {
				Intent loginIntent = new Intent(ProjectDetailsActivity.this,
						UserLoginActivity.class);
				Bundle bundle = new Bundle();
				// The login screen gets "LOUTSIGN" = 4 and is started for a result, so returning
				// with RESULT_OK reloads the details.
				bundle.putInt("LOUTSIGN", 4);
				loginIntent.putExtras(bundle);
				startActivityForResult(loginIntent, 1);
			} else {
				if (idVerifyStatus != 1) {
					Intent webIntent = new Intent(ProjectDetailsActivity.this,
							WebViewActivity.class);
					// The account-opening page URL is the API base plus "500?token=" and the
					// current session token.
					webIntent.putExtra("url",AppConfig.apiUrl + "500?token="
							+ AppSettings.getInstance().getToken());
					webIntent.putExtra("title", "开户");
					startActivityForResult(webIntent, 1);
				} else {
					Intent intent = new Intent(this, BidActivity.class);
					Bundle bundle = new Bundle();
					// BidActivity gets the project id from the last response under "CREDITID" and
					// an empty "TOKEN".
					bundle.putInt("CREDITID", this.projectId);
					bundle.putString("TOKEN", "");
					intent.putExtras(bundle);

					startActivityForResult(intent, 1);
				}
			}

			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_project);

		Intent intent = getIntent();
		try {
			// Saved state takes precedence over the intent. A missing extra throws, the exception
			// is printed, and the request still goes out with id 0.
			if (savedInstanceState != null) {
				requestProjectId = savedInstanceState.getInt("temp");
			} else {

				requestProjectId = (Integer) intent.getExtras().get("PROJECTID");

				SharedPreferences sp = ProjectDetailsActivity.this
						.getSharedPreferences("save", Context.MODE_PRIVATE);

				// The intent's id is also written to the "save" preferences under "saveid".
				sp.edit().putInt("saveid", requestProjectId).commit();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		initViews();
		loadProjectDetails();
	}

	@Override
	protected void onPause() {
		super.onPause();
		SharedPreferences sp = ProjectDetailsActivity.this
				.getSharedPreferences("save", Context.MODE_PRIVATE);
		// Rewrites the same preference on every pause, so it holds the last id shown.
		sp.edit().putInt("saveid", requestProjectId).commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// However the screen is left, the shared countdown stops updating its views.
		if (AppConfig.backupTimer != null) {
			AppConfig.backupTimer.cancel();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back as "temp" in onCreate after the activity is recreated.
		outState.putInt("temp", requestProjectId);
	}

	/**
	 * Handler handed to the countdown timer; its handleMessage does nothing with the messages it
	 * receives.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
		};
	};
}
