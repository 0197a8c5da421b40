/*
 * Shows the user's account summary and sends taps to the account's sub-screens. Data comes first
 * from the local account table, or from request 111 when the table is empty. onSuccess replaces
 * the stored row and calls bindAccount, which fills the text views, keeps the withdrawal fields
 * for later intents and sets the identity row's listener. accountInfo stays null until a bind, so
 * onClick refuses to navigate before then. Pull-to-refresh and any screen returning RESULT_OK both
 * refetch the account.
 */
package com.ralvitix.app.fragment;

import android.content.Intent;
import android.database.SQLException;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvitix.app.R;
import com.ralvitix.app.activity.BalanceDetailActivity;
import com.ralvitix.app.activity.CreditorTransfectionActivity;
import com.ralvitix.app.activity.DrawMoneyActivity;
import com.ralvitix.app.activity.EarningsDetailsActivity;
import com.ralvitix.app.activity.FastPaymentActivity;
import com.ralvitix.app.activity.FundDetailsActivity;
import com.ralvitix.app.activity.InvestedProjectActivity;
import com.ralvitix.app.activity.InvestedRecordActivity;
import com.ralvitix.app.activity.ProjectWithdrawRecordActivity;
import com.ralvitix.app.activity.RechargeRecordActivity;
import com.ralvitix.app.activity.SettingActivity;
import com.ralvitix.app.activity.UserBankCardActivity;
import com.ralvitix.app.activity.UserLoginActivity;
import com.ralvitix.app.activity.WebViewActivity;
import com.ralvitix.app.common.AppSettings;
import com.ralvitix.app.db.DaoManager;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.response.Response;
import com.ralvitix.app.response.UserAccountResponse;
import com.ralvitix.app.util.AppConfig;
import com.ralvitix.app.util.MathUtils;
import com.ralvitix.app.util.ToastUtils;
import com.ralvitix.app.widget.RefreshableView;

import java.util.List;

public class MyAccountFragment extends BaseFragment implements View.OnClickListener {
	private RelativeLayout settingsLayout,bankCardLayout,investedProjectLayout,
	creditorTransferLayout,fundDetailsLayout,earningsLayout,withdrawRecordLayout,
	investedRecordLayout,rechargeRecordLayout,balanceLayout,identityLayout;
	private TextView totalEarningsText,balanceText,totalAssetText,identityStatusText,fastPaymentText,
	drawMoneyText;
	/**
	 * Package-visible so AccountRefreshHandler can end its refresh animation.
	 */
	RefreshableView refreshView;
	/**
	 * Last bound account, null until bindAccount runs. onClick and AccountOpenClickListener read
	 * it at tap time.
	 */
	UserAccountResponse accountInfo;
	private String withdrawalServiceFee;//提现手续费
	private String withdrawalFee;//提现费用
	private String minimumWithdrawals;//最低提现额度
	private String formattedBalance;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.my_account_fragment, container, false);
		initViews(rootView);
		loadAccount();
		return rootView;
	}
	/**
	 * Set after sending and cleared in both callbacks, so onResume does not send a second request while
	 * one is pending.
	 */
	private boolean requestInFlight = false;
	/**
	 * Sends request 111 with no query and marks it pending until onSuccess or onFailure clears the
	 * mark. It is called from loadAccount, onResume, onActivityResult and AccountRefreshListener.
	 */
	final void requestAccount() {
		Request request = new Request();
		request.setMethod("111");
		sendRequest(request);
		requestInFlight = true;
	}
	/**
	 * Copies the account into fields and views. Balance and total asset go through
	 * MathUtils.formatNumber, while total earnings are shown as received. An isIDNumber of 1 shows
	 * the opened status with an arrow. setCompoundDrawables draws with the drawable's own bounds,
	 * so they are first set to its minimum size. Any other value shows the open-now prompt in the
	 * warning color.
	 */
	private void bindAccount(UserAccountResponse account) {
		accountInfo = account;
		withdrawalServiceFee=accountInfo.getWithdrawalServFee();
		withdrawalFee=accountInfo.getWithdrawalFee();
		minimumWithdrawals=accountInfo.getMinimumWithdrawals();
		formattedBalance=MathUtils.formatNumber(accountInfo.getAmountBalance());
		totalEarningsText.setText(""+accountInfo.getTotalEarnings());
		balanceText.setText(""+MathUtils.formatNumber(accountInfo.getAmountBalance()));
		totalAssetText.setText(""+MathUtils.formatNumber(accountInfo.getTotalAsset()));
		if(accountInfo.getIsIDNumber()==1){
			identityStatusText.setText("已开通");
			identityStatusText.setTextColor(getResources().getColor(R.color.zeroMount));
			Drawable drawable= getResources().getDrawable(R.drawable.arrow_right);  
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
			identityStatusText.setCompoundDrawables(null, null, drawable, null);
		}else{
			identityStatusText.setText("立即开通");
			identityStatusText.setTextColor(getResources().getColor(R.color.warning));
		}
		//个人账户
		identityLayout.setOnClickListener(new AccountOpenClickListener(this));
	}

	/**
	 * Binds the first cached row and returns when the table has one. If the table is empty, or
	 * reading it throws either SQLException type, the exception is printed and the method falls
	 * through to a network request.
	 */
	public void loadAccount() {
		try {
			List<UserAccountResponse> list= DaoManager.getHelper(getActivity(), UserAccountResponse.class).getDao().queryAll();
			if (list != null&&list.size()>0)
			{
				bindAccount(list.get(0));
				return;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
		requestAccount();
	}

	/**
	 * requestCode is not checked, so codes 0 and 1 from onClick and AccountOpenClickListener both
	 * reach the refetch.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//返回成功时重新获取账户信息
		if(resultCode==getActivity().RESULT_OK)
			requestAccount();
	}

	
	/**
	 * Finds the views, points every row and both action texts at this fragment's onClick, and
	 * hooks the pull listener. The identity row gets no listener here; bindAccount sets one once
	 * data exists.
	 */
	public void initViews(View rootView) {
		setupTopNavWithRightIcon(rootView, "我的账户", null, 0);
		topNavigation.findViewById(R.id.nav_right_imgbtn).setVisibility(View.GONE);
		settingsLayout = (RelativeLayout)rootView.findViewById(R.id.settingsLayout);
		bankCardLayout = (RelativeLayout)rootView.findViewById(R.id.bankCardLayout);
		investedProjectLayout = (RelativeLayout)rootView.findViewById(R.id.investedProjectLayout);
		creditorTransferLayout = (RelativeLayout)rootView.findViewById(R.id.creditorTransferLayout);
		fundDetailsLayout = (RelativeLayout)rootView.findViewById(R.id.fundDetailsLayout);
		earningsLayout = (RelativeLayout)rootView.findViewById(R.id.earningsLayout);
		balanceLayout = (RelativeLayout)rootView.findViewById(R.id.balanceLayout);
		withdrawRecordLayout = (RelativeLayout)rootView.findViewById(R.id.withdrawRecordLayout);
		investedRecordLayout = (RelativeLayout)rootView.findViewById(R.id.investedRecordLayout);
		rechargeRecordLayout = (RelativeLayout)rootView.findViewById(R.id.rechargeRecordLayout);
		identityLayout = (RelativeLayout)rootView.findViewById(R.id.identityLayout);
		fastPaymentText =(TextView) rootView.findViewById(R.id.fastPaymentText);
		drawMoneyText =(TextView) rootView.findViewById(R.id.drawMoneyText);
		
		totalEarningsText = (TextView)rootView.findViewById(R.id.totalEarningsText);
		balanceText = (TextView)rootView.findViewById(R.id.balanceText);
		totalAssetText = (TextView)rootView.findViewById(R.id.totalAssetText);
		identityStatusText = (TextView)rootView.findViewById(R.id.identityStatusText);
		
		refreshView = (RefreshableView) rootView.findViewById(R.id.refresh_root_view);
		settingsLayout.setOnClickListener(this);
		bankCardLayout.setOnClickListener(this);
		investedProjectLayout.setOnClickListener(this);
		creditorTransferLayout.setOnClickListener(this);
		fundDetailsLayout.setOnClickListener(this);
		earningsLayout.setOnClickListener(this);
		balanceLayout.setOnClickListener(this);
		withdrawRecordLayout.setOnClickListener(this);
		investedRecordLayout.setOnClickListener(this);
		rechargeRecordLayout.setOnClickListener(this);
		fastPaymentText.setOnClickListener(this);
		drawMoneyText.setOnClickListener(this);
		
		refreshView.setRefreshListener(new AccountRefreshListener(this));
	}

	/**
	 * Receives the delayed message posted by AccountRefreshListener and ends the pull animation.
	 * The no-argument Handler constructor binds it to the looper of the thread that creates the
	 * fragment.
	 */
	Handler refreshHandler = new AccountRefreshHandler(this);

	/**
	 * Clears the pending mark so onResume may try again. Error code -102 also opens the login
	 * screen; other errors get only the BaseFragment handling.
	 */
	@Override
	public void onFailure(org.zalrefen.model.ApiRequest request, com.base.net.NetworkError error) {
		super.onFailure(request, error);
		requestInFlight = false;
		if (error.getCode() == -102)
			startActivity(new Intent(getActivity(), UserLoginActivity.class));
	}

	/**
	 * With non-null data, the account table is emptied before the new row is inserted, so this
	 * path leaves a single stored row. A database error is printed and the reply is still bound.
	 * Null data leaves the cached account and the views unchanged.
	 */
	@Override
	public void onSuccess(org.zalrefen.model.ApiRequest request, org.zalrefen.model.ApiResponse<?> response) {
		super.onSuccess(request, response);
		requestInFlight = false;
		Response accountResponse = (Response) response;
		if (accountResponse.getData() != null) {
			try {
				DaoManager.getHelper(getActivity(), UserAccountResponse.class).getDao().deleteAll();
				DaoManager.getHelper(getActivity(), UserAccountResponse.class).getDao().insert(
						accountResponse.getData());
			} catch (SQLException e) {
				e.printStackTrace();
			} catch (java.sql.SQLException e) {
				e.printStackTrace();
			}
			bindAccount((UserAccountResponse) accountResponse.getData());
		}
	}

	/**
	 * Sends request 111 only when the table is empty, no request is pending and the stored token
	 * is not empty. When the table has a row, nothing is rebound here.
	 */
	@Override
	public void onResume() {
		super.onResume();
		try {
			List<UserAccountResponse> list = DaoManager.getHelper(getActivity(),
					UserAccountResponse.class).getDao().queryAll();
			if ((list == null || list.size() == 0) && !requestInFlight) {
				if (!TextUtils.isEmpty(AppSettings.getInstance().getToken()))
					requestAccount();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
	}


	/**
	 * While accountInfo is null, every tap only shows an error toast. Most rows open their screen
	 * with no extras; settings also receives alias, mobile and the identity flag.
	 */
	@Override
	public void onClick(View v) {
		Intent intent=null;
		if(accountInfo==null){
			ToastUtils.showToast(getActivity(), "数据出错");
			return;
		}
		switch (v.getId()) {
		case R.id.settingsLayout://设置
			intent = new Intent(activity, SettingActivity.class);
			intent.putExtra("Aliases", accountInfo.getAliases());
			intent.putExtra("Mobile", accountInfo.getMobile());
			intent.putExtra("IsIDNumber", accountInfo.getIsIDNumber());
			startActivity(intent);
			break;
		case R.id.bankCardLayout://银行卡
			intent = new Intent(activity, UserBankCardActivity.class);
			startActivity(intent);
			break;
		case R.id.investedProjectLayout://已投项目
			intent = new Intent(activity, InvestedProjectActivity.class);
			startActivity(intent);
			break;
		case R.id.creditorTransferLayout://债权转让
			intent = new Intent(activity, CreditorTransfectionActivity.class);
			startActivity(intent);
			break;
		case R.id.fundDetailsLayout://资金明细
			intent = new Intent(activity, FundDetailsActivity.class);
			startActivity(intent);
			break;
		case R.id.earningsLayout://累计收益
			intent = new Intent(activity, EarningsDetailsActivity.class);
			startActivity(intent);
			break;
		case R.id.balanceLayout://账户余额
			intent = new Intent(activity, BalanceDetailActivity.class);
			startActivity(intent);
			break;
		case R.id.withdrawRecordLayout://提现记录
			intent = new Intent(activity, ProjectWithdrawRecordActivity.class);
			startActivity(intent);
			break;
		case R.id.investedRecordLayout://已投记录
			intent = new Intent(activity, InvestedRecordActivity.class);
			startActivity(intent);
			break;
		case R.id.rechargeRecordLayout://充值记录
			intent = new Intent(activity, RechargeRecordActivity.class);
			startActivity(intent);
			break;
		// With isIDNumber 1 this opens fast payment with balance and full name; otherwise it opens
		// the account-opening page. Both wait for a result, so a RESULT_OK return refetches the
		// account.
		case R.id.fastPaymentText://快捷充值
			if(accountInfo.getIsIDNumber()==1){
				intent = new Intent(activity, FastPaymentActivity.class);
				intent.putExtra("BANLANCE", accountInfo.getAmountBalance());
				intent.putExtra("fullName",accountInfo.getFullName()+"");
				startActivityForResult(intent,1);
			}else{
				intent = new Intent(activity, WebViewActivity.class);
				intent.putExtra("url",AppConfig.apiUrl+"500?token="+AppSettings.getInstance().getToken());
				intent.putExtra("title", "开户");
				startActivityForResult(intent,1);
			}
			break;
		// Withdrawal passes the fee and minimum values saved by bindAccount. The opening page here
		// uses request code 0, which onActivityResult handles like 1.
		case R.id.drawMoneyText://提现
			if(accountInfo.getIsIDNumber()==1){
				intent = new Intent(activity, DrawMoneyActivity.class);
				intent.putExtra("TEL", accountInfo.getAliases());
				intent.putExtra("BANLANCE", accountInfo.getAmountBalance());
				intent.putExtra("DrawalAmount", withdrawalServiceFee);
				intent.putExtra("DrawalFee", withdrawalFee);
				intent.putExtra("MinimumWithdrawals", minimumWithdrawals);
				intent.putExtra("fullName",accountInfo.getFullName()+"");
				startActivityForResult(intent,1);
			}else{
				intent = new Intent(activity, WebViewActivity.class);
				intent.putExtra("url",AppConfig.apiUrl+"500?token="+AppSettings.getInstance().getToken());
				intent.putExtra("title", "开户");
				startActivityForResult(intent,0);
			}
			
			break;
		
		}
	}
}
