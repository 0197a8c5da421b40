/*
 * Fetches the current user's account balance breakdown and writes it into five text views.
 * onCreate sends method "114" with the stored token through loadData, and the inherited request
 * machinery then calls back onSuccess or onFailure. Only onSuccess touches the views, and it runs
 * just when the response carries data.
 */
package com.ralvitix.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.ralvitix.app.R;
import com.ralvitix.app.common.AppSettings;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.request.UserAccountRequest;
import com.ralvitix.app.response.BalanceDetailResponse;
import com.ralvitix.app.response.Response;
import com.ralvitix.app.util.MathUtils;
import com.ralvitix.app.util.ToastUtils;

/**
 * 账户余额
 */
public class BalanceDetailActivity extends TitleBarActivity {

	/**
	 * Total, available, frozen, bid-frozen and withdrawal-frozen amounts, each filled once from
	 * the "114" response.
	 */
	private TextView tvTotal, tvAvailable, tvFrozen, tvBidFrozen,
	    tvWithdrawFrozen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_balance);
		initTitleBarRight(getString(R.string.balance_record_title),
		    R.drawable.ic_left_arrow, null);
		((TextView) titleBar.findViewById(R.id.nav_title_tv))
		    .setTextColor(getResources().getColor(R.color.chilled_blue));
		tvTotal = (TextView) findViewById(R.id.tv_account_total);
		tvAvailable = (TextView) findViewById(R.id.tv_account_available);
		tvFrozen = (TextView) findViewById(R.id.tv_account_frozen);
		tvBidFrozen = (TextView) findViewById(R.id.tv_account_bid_frozen);
		tvWithdrawFrozen = (TextView) findViewById(R.id.tv_account_withdraw_frozen);

		// 请求网络，获取信息
		UserAccountRequest query = new UserAccountRequest();
		// The token kept in AppSettings is the only query field, so the server answers for
		// whichever user is logged in.
		query.setToken(AppSettings.getInstance().getToken());
		Request request = new Request();
		request.setMethod("114");
		request.setQuery(query);
		loadData(request);
	}

	@Override
	public void onFailure(org.zalrefen.model.ApiRequest request,
	    com.base.net.NetworkError error) {
		super.onFailure(request, error);
		// The toast appears only when the error carries a non-empty message; a message-less
		// failure leaves the screen silent.
		if (!TextUtils.isEmpty(error.getErrorMessage())) {
			ToastUtils.showToast(this, error.getErrorMessage());
		}
	}

	@Override
	public void onSuccess(org.zalrefen.model.ApiRequest request,
	    org.zalrefen.model.ApiResponse<?> response) {
		super.onSuccess(request, response);
		Response<?> result = (Response) response;
		// With null data every view keeps its layout text, since no field is set.
		if (result.getData() != null) {
			// Each text is the currency sign, the formatted amount, a line break and a label, so
			// the amount sits above its caption.
			tvTotal.setText(getString(R.string.yuan_sign) + MathUtils
			    .formatNumber(((BalanceDetailResponse) result.getData()).getTotalAmount())
			    + "\n" + getString(R.string.zongzichan));
			// Available balance alone is written as the bare formatted number, with no currency
			// sign and no label line.
			tvAvailable.setText(""
			    + MathUtils.formatNumber(((BalanceDetailResponse) result.getData())
			        .getAvailableBalance()));
			tvFrozen.setText(getString(R.string.yuan_sign) + MathUtils
			    .formatNumber(((BalanceDetailResponse) result.getData()).getAmountFrozen())
			    + "\n" + getString(R.string.yidongjie));
			tvBidFrozen.setText(getString(R.string.yuan_sign) + MathUtils
			    .formatNumber(((BalanceDetailResponse) result.getData())
			        .getBidAmountFrozen())
			    + "\n" + getString(R.string.yitoubiao));
			tvWithdrawFrozen.setText(getString(R.string.yuan_sign)
			    + MathUtils.formatNumber(((BalanceDetailResponse) result.getData())
			        .getWithdrawalAmountFrozen())
			    + "\n" + getString(R.string.tixian_zhong));
		}
	}
}
