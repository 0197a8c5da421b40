/*
 * Runs a quick-recharge screen. onCreate sends a method "111" request, and its reply fills the
 * account name and balance. Picking a bank opens ChooseBankCarActivity, which answers with result
 * code 2 and the bank name and ids. Submitting sends a method "150" recharge. A reply with a
 * non-empty order number opens WebViewActivity at the "502" endpoint, and a RESULT_OK from any
 * screen launched here finishes this one with RESULT_OK. Click and text listeners live in separate
 * classes that receive this activity and call its package-level methods and fields.
 */
package com.ralvitix.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.net.NetworkError;
import com.ralvitix.app.R;
import com.ralvitix.app.common.AppSettings;
import com.ralvitix.app.request.RechargeRequest;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.response.RechargeResponse;
import com.ralvitix.app.response.Response;
import com.ralvitix.app.response.UserAccountResponse;
import com.ralvitix.app.util.AppConfig;
import com.ralvitix.app.util.MathUtils;
import com.ralvitix.app.util.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

public class FastPaymentActivity extends TitleBarActivity {
	TextView moneyLabel;
	private TextView limitView;
	EditText amountInput;
	private TextView accountNameView;
	private TextView balanceView;
	private Button submitButton;
	
	private TextView bankSelectView;
	private LinearLayout bankLayout;
	private TextView bankNameView;
	
	private TextView helpView;
	
	private String dcFlag;
	String openBankId;
	ImageView bankIcon;

	protected ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	/**
	 * Puts the given drawable to the left of moneyLabel, sized to the drawable's minimum width and
	 * height. It needs onCreate to have bound moneyLabel first.
	 */
	void setLeftDrawable(int resourceId) {

		Drawable left = getResources().getDrawable(resourceId);
		left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());// 这一步必须要做,否则不会显示.
		moneyLabel.setCompoundDrawables(left, null, null, null);
	}

	/**
	 * 跳转到选择银行卡界面
	 */
	final void openBankChooser() {
		Intent intent = new Intent(FastPaymentActivity.this,
				ChooseBankCarActivity.class);
		// Request code 1; onActivityResult switches on the result code, not on this value.
		startActivityForResult(intent, 1);
	}

	/**
	 * 提交充值请求
	 */
	final void submitRecharge() {
		RechargeRequest rechargeRequest = new RechargeRequest();
		
		// The amount text is parsed as a double and then truncated to a long, so "12.9" sends 12.
		// Empty or non-numeric text makes parseDouble throw NumberFormatException.
		rechargeRequest.setMoney(new Double(Double.parseDouble(amountInput.getText()
				.toString())).longValue());
		// These values are fixed: id 0, DC flag "D" and gateway id "QP". Only the money and
		// openBankId change between submissions.
		rechargeRequest.setId(0);
		rechargeRequest.setDcFlag("D");
		rechargeRequest.setOpenBankId(openBankId);
		rechargeRequest.setGateBusId("QP");

		Request request = new Request();
		request.setMethod("150");
		request.setQuery(rechargeRequest);

		loadData(request);
	}

	@Override
	public void onFailure(ApiRequest request, NetworkError error) {
		super.onFailure(request, error);
		// Shows the network error's message as a toast after the base class has handled the
		// failure.
		ToastUtils.showToast(this, error.getErrorMessage());
		
	}

	@Override
	public void onSuccess(ApiRequest request, ApiResponse<?> result) {
		super.onSuccess(request, result);

		Response response = (Response) result;
		// Method "111" is the account load. Any other method is treated as the recharge reply, and
		// its data is cast to RechargeResponse.
		if (request.getMethod().equals("111")) {
			if (response.getData() != null) {
				accountNameView.setText(""
						+ ((UserAccountResponse) response.getData())
								.getFullName());
				balanceView.setText(this.getString(R.string.txt_balance)
						+ MathUtils.formatNumber(((UserAccountResponse) response.getData())
								.getAmountBalance()));
			}
		} else if (response.getData() != null
				&& !TextUtils.isEmpty(((RechargeResponse) response.getData())
						.getOrderNumber())) {
			Intent intent = new Intent(FastPaymentActivity.this,
					WebViewActivity.class);
			// The URL joins AppConfig.apiUrl, "502?token=", the stored token, "&ordId=" and the
			// order number, so order 88 ends in "502?token=<token>&ordId=88".
			intent.putExtra(
					"url",
					AppConfig.apiUrl
							+ "502?token="
							+ AppSettings.getInstance().getToken()
							+ "&ordId="
							+ ((RechargeResponse) response.getData())
									.getOrderNumber());
			intent.putExtra("title", "充值");
			// Request code 3. When the web page screen returns RESULT_OK, the first switch case
			// finishes this activity as well.
			startActivityForResult(intent, 3);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The switch uses resultCode, so a RESULT_OK from either the bank chooser or the web view
		// closes this screen. Code 2 is the chooser's bank selection, and that case reads its
		// extras without a null check.
		switch (resultCode) {
		case RESULT_OK:
			setResult(RESULT_OK);
			finish();
			break;

		case 2:
			Bundle bundle = data.getExtras();
			String bankName = bundle.getString("BANK_NAME");
			dcFlag = bundle.getString("DcFlag");
			openBankId = bundle.getString("OpenBankId");

			bankNameView.setText(bankName);
		
			// The bank icon URL is built from the chosen OpenBankId plus ".png". After the request
			// starts, the underlined select link is hidden and the bank row is shown in its place.
			imageLoader
					.loadImage("http://res.finance-app.example/themes/default/txbank/"
							+ bundle.getString("OpenBankId") + ".png",
							new ImageLoadListener(this));
			bankSelectView.setVisibility(View.GONE);
			bankLayout.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		};

	}

	@Override
	@SuppressLint("ResourceAsColor")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fast_pay);
		initTitleBarWithIcon(this.getString(R.string.txt_fast_pay));
		titleBar.setBackgroundColor(this.getResources().getColor(R.color.color_orange));
		ImageView imageView = (ImageView) this
				.findViewById(R.id.nav_left_imgbtn);
		imageView.setImageDrawable(this.getResources().getDrawable(R.drawable.arrow_white));
		titleBar.setMidTitleColor(R.color.color_white);
		
		amountInput = (EditText) this.findViewById(R.id.txt_money_amount);

		
		// 图标加载部分
		imageLoader = ImageLoader.getInstance(); // 加载对象
		// Uses the same blank drawable while loading, for an empty URI and on failure, and caches
		// images in memory and on disc.
		displayOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.img_blank)
		.showImageForEmptyUri(R.drawable.img_blank)
		.showImageOnFail(R.drawable.img_blank)
		.cacheInMemory()
		.cacheOnDisc()
		.build();
		
		
		moneyLabel = (TextView) this
				.findViewById(R.id.label_money_amount);
		accountNameView = (TextView) this
				.findViewById(R.id.txt_fast_pay_name);
		balanceView = (TextView) this.findViewById(R.id.txt_fast_pay_money);
		submitButton = (Button) this.findViewById(R.id.btn_fast_pay_submmit);

		bankSelectView = (TextView) this
				.findViewById(R.id.fast_pay_bank_select);
		// Wraps the string in <u> tags and passes it through Html.fromHtml, so the link text is
		// drawn underlined.
		bankSelectView
				.setText(Html
						.fromHtml("<u>" + this.getString(R.string.txt_vai_bank)
								+ "</u>"));
		bankLayout = (LinearLayout) this.findViewById(R.id.bank_layout);
		limitView = (TextView) this.findViewById(R.id.fast_bank_amount_limit);
		bankNameView = (TextView) this
				.findViewById(R.id.fast_bank_name);
		bankIcon = (ImageView) this
				.findViewById(R.id.fast_bank_icon);
		
		helpView = (TextView) this.findViewById(R.id.help_fast);
		

		// 提交事件
		submitButton.setOnClickListener(new FastPaymentSubmitClickListener(this));
	
		// 添加数字监听事件
		amountInput.addTextChangedListener(new FastPaymentAmountWatcher(this));

		bankSelectView.setOnClickListener(new FastPaymentCallClickListener(this));
		bankLayout.setOnClickListener(new FastPaymentActionClickListener(this));

		// Sent on every create; the "111" branch of onSuccess fills accountNameView and
		// balanceView from its reply.
		Request request = new Request();
		request.setMethod("111");

		loadData(request);
		
		helpView.setText(Html
				.fromHtml("<u>" + this.getString(R.string.txt_help_fast_pay)
						+ "</u>"));
		
		helpView.setOnClickListener(new FastPaymentAgreementClickListener(this));
	}

}
