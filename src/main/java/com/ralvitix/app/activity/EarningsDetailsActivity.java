/*
 * Makes one request for the revenue breakdown from onCreate, and the answer comes back through
 * onSuccess or onFailure, each of which first hands it to the superclass. onSuccess fills seven
 * labels, two of them sums computed here, every one formatted by money. onFailure only shows a
 * toast when the server sent a message. The labels are bound in onCreate before loadData, so they
 * exist when an answer arrives.
 */
package com.ralvitix.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.base.net.NetworkError;
import com.ralvitix.app.R;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.response.BreakdownRevenueResponse;
import com.ralvitix.app.response.Response;
import com.ralvitix.app.util.MathUtils;
import com.ralvitix.app.util.ToastUtils;
import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

/**
 * 累计收益: the user's earnings, and the capital and interest already repaid and still to come
 * (method "113").
 */
public class EarningsDetailsActivity extends TitleBarActivity {
	private TextView totalView, waitTotalView, waitCapitalView, waitInterestView,
	    alreadyTotalView, alreadyCapitalView, alreadyInterestView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_earnings_details);
		initTitleBarRight(getString(R.string.earnings_details_title), R.drawable.arrow_back, null);
		totalView = (TextView) findViewById(R.id.total_earnings);
		waitTotalView = (TextView) findViewById(R.id.wait_total_tv);
		waitCapitalView = (TextView) findViewById(R.id.wait_capital_tv);
		waitInterestView = (TextView) findViewById(R.id.wait_interest_tv);
		alreadyTotalView = (TextView) findViewById(R.id.already_total_tv);
		alreadyCapitalView = (TextView) findViewById(R.id.already_capital_tv);
		alreadyInterestView = (TextView) findViewById(R.id.already_interest_tv);

		Request request = new Request();
		request.setMethod("113");
		loadData(request);
	}

	/**
	 * Puts the yuan sign before MathUtils' formatting of the amount; every label on this screen
	 * goes through it.
	 */
	private String money(double amount) {
		return getString(R.string.yuan_sign) + MathUtils.formatNumber(amount);
	}

	@Override
	public void onFailure(ApiRequest request, NetworkError error) {
		super.onFailure(request, error);
		// Only a server business error carries a message to show; a network failure with an
		// internal code stays silent here.
		if (error.hasMessage()) {
			ToastUtils.showToast(this, error.getErrorMessage());
		}
	}

	@Override
	public void onSuccess(ApiRequest request, ApiResponse<?> response) {
		super.onSuccess(request, response);
		BreakdownRevenueResponse revenue = (BreakdownRevenueResponse) ((Response<?>) response).getData();
		// A success with no data leaves the labels as laid out.
		if (revenue == null) {
			return;
		}
		// The earnings are the interest already repaid.
		totalView.setText(money(revenue.getAlreadyInterest()));
		// The pending total is capital plus interest still to come; for example, 1000 and 35 give
		// 1035 before formatting.
		waitTotalView.setText(money(revenue.getWaitCapital() + revenue.getWaitInterest()));
		waitCapitalView.setText(money(revenue.getWaitCapital()));
		waitInterestView.setText(money(revenue.getWaitInterest()));
		// The repaid total is built the same way from the capital and interest already repaid.
		alreadyTotalView.setText(money(revenue.getAlreadyCapital() + revenue.getAlreadyInterest()));
		alreadyCapitalView.setText(money(revenue.getAlreadyCapital()));
		alreadyInterestView.setText(money(revenue.getAlreadyInterest()));
	}
}
