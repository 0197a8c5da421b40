/*
 * Runs the registration screen. It validates the phone, password and agreement inputs, then sends
 * requests through the base class's loadData: method 904 asks for a verification code and starts a
 * 60-second countdown, 101 submits the registration, and 1000 sends phone and password from the
 * quick-login button. Replies reach onSuccess and onFailure, which tell them apart by method
 * suffix, and a successful 101 hands the phone number and token to RegisterResultActivity. Every
 * clickable view goes through one onClick switch keyed by view id, and initViews must run after
 * setContentView so its lookups find the views.
 */
package com.ralvitix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvitix.app.R;
import com.ralvitix.app.common.AppSettings;
import com.ralvitix.app.request.GetVerifyCodeRequest;
import com.ralvitix.app.request.RegisterRequest;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.request.UserRegisterRequest;
import com.ralvitix.app.response.Response;
import com.ralvitix.app.response.UserRegisterResponse;
import com.ralvitix.app.util.AppConfig;
import com.ralvitix.app.util.CountdownTimer;
import com.ralvitix.app.util.NetworkUtils;
import com.ralvitix.app.util.PhoneNumberValidator;
import com.ralvitix.app.util.ToastUtils;

public class UserRegisterActivity extends TitleBarActivity
  implements View.OnClickListener
{

  /**
   * Handed to the countdown timer in startCountdown, together with a UserRegisterCountdownCallback
   * bound to this activity.
   */
  Handler uiHandler = new UserRegisterHandler(this);
  private EditText phoneInput;
  private EditText verifyCodeInput;
  private EditText passwordInput;
  private EditText confirmPasswordInput;
  private EditText recommendCodeInput;
  private TextView registerButton;
  private TextView quickLoginButton;
  private TextView footerLink;
  private TextView passwordToggle;
  private TextView confirmPasswordToggle;
  private TextView agreementLink;
  private RelativeLayout contentLayout;
  private CheckBox agreementCheckBox;
  /**
   * Static field set to the current activity in onCreate; most validation toasts use it as their
   * context.
   */
  private static Context appContext;
  Button getVerifyCodeButton;
  /**
   * Kept from the latest register() call, while quickLogin and requestVerifyCode build local
   * request objects instead.
   */
  UserRegisterRequest registerRequest;

  Request request;

  /**
   * Reuses the one timer stored in AppConfig, creating it on first use and otherwise cancelling
   * the run in progress, so each call starts a fresh countdown of millisInFuture.
   */
  private void startCountdown(long millisInFuture)
  {
    if (AppConfig.timer == null) {
      AppConfig.timer = new CountdownTimer();
    } else {
      AppConfig.timer.cancel();
    }
    AppConfig.timer.start(this.uiHandler, millisInFuture, new UserRegisterCountdownCallback(this));
  }

  private void quickLogin()
  {
    // Phone and password are sent without any of the checks that register performs.
    RegisterRequest query = new RegisterRequest();

    query.setMobile(this.phoneInput.getText().toString());
    query.setPassword(this.passwordInput.getText().toString());

    Request request = new Request();
    request.setQuery(query);
    request.setMethod("1000");

    // Neither onSuccess nor onFailure matches method 1000 by suffix, so its reply gets only the
    // superclass handling.
    loadData(false, request);
  }

  private void requestVerifyCode()
  {
    // The missing-number toast appears only when phone and password are both empty. A blank phone
    // with a password present falls through to the format check below.
    if (("".equals(this.phoneInput.getText().toString())) && ("".equals(this.passwordInput.getText().toString())))
    {
      ToastUtils.showToast(appContext, getString(R.string.src_toast_phone_number_miss));

      return;
    }

    if (!PhoneNumberValidator.isValid(this.phoneInput.getText().toString())) {
      ToastUtils.showToast(appContext, getString(R.string.src_toast_phone_number_format));
      return;
    }

    GetVerifyCodeRequest query = new GetVerifyCodeRequest();
    query.setMobile(this.phoneInput.getText().toString());

    query.setOperaType(Integer.valueOf(1));
    query.setStatus(Integer.valueOf(0));

    Request request = new Request();
    request.setMethod("904");
    request.setQuery(query);

    loadData(false, request);

    // The 60-second countdown starts as soon as the request is sent, without waiting for a reply,
    // so it also runs when the request fails.
    startCountdown(60000L);
  }

  private void register()
  {
    // Checks run in this order: agreement, phone present, phone format, both passwords present,
    // passwords equal. The first failure toasts and returns, so each tap shows at most one
    // message.
    if (!this.agreementCheckBox.isChecked()) {
      ToastUtils.showToast(this, "同意协议方可注册");
      return;
    }

    String passwordOne = this.passwordInput.getText().toString();
    String passwordTwo = this.confirmPasswordInput.getText().toString();

    if (TextUtils.isEmpty(this.phoneInput.getText().toString())) {
      ToastUtils.showToast(appContext, getString(R.string.src_toast_phone_number_miss));
      return;
    }
    if (!PhoneNumberValidator.isValid(this.phoneInput.getText().toString())) {
      ToastUtils.showToast(appContext, getString(R.string.src_toast_phone_number_format));
      return;
    }
    if (("".equals(passwordOne)) || ("".equals(passwordTwo))) {
      ToastUtils.showToast(appContext, getString(R.string.src_toast_pwd_miss));
      return;
    }
    if (!passwordOne.equals(passwordTwo)) {
      ToastUtils.showToast(appContext, getString(R.string.src_toast_pwd_not_equal));

      return;
    }
    this.registerRequest = new UserRegisterRequest();
    this.registerRequest.setMobile(this.phoneInput.getText().toString());
    // Appending an empty string turns the value into a String, so a null reference would be sent
    // as the text "null"; the IMSI line works the same way.
    this.registerRequest.setIMEI(AppSettings.getInstance().getImei() + "");
    this.registerRequest.setIMSI(AppSettings.getInstance().getImsi() + "");
    this.registerRequest.setPassword(this.passwordInput.getText().toString());
    this.registerRequest.setSex(Integer.valueOf(0));

    this.registerRequest.setIP(NetworkUtils.getLocalIpAddress());
    this.registerRequest.setRecommendCode(this.recommendCodeInput.getText().toString());
    this.registerRequest.setCaptcha(this.verifyCodeInput.getText().toString());
    this.request = new Request();
    this.request.setMethod("101");
    this.request.setQuery(this.registerRequest);
    // Sent through the one-argument loadData, unlike the other two requests; the reply is
    // recognised by its "101" suffix.
    loadData(this.request);
  }

@Override
public void onFailure(org.zalrefen.model.ApiRequest apiRequest, com.base.net.NetworkError error) {
    super.onFailure(apiRequest, error);
    // Method names are matched by suffix; register failures always toast, verify-code failures
    // only when the error's hasMessage() is true.
    if (apiRequest.getMethod().endsWith("101"))
      ToastUtils.showToast(this, error.getErrorMessage() + "");
    else if ((apiRequest.getMethod().endsWith("904")) && (error.hasMessage()))
    {
      ToastUtils.showToast(this, error.getErrorMessage() + "");
    }
  }

@Override
public void onSuccess(org.zalrefen.model.ApiRequest apiRequest, org.zalrefen.model.ApiResponse<?> response)
  {
    super.onSuccess(apiRequest, response);
    // The cast assumes the response is the app's Response type. For method 101 its data must be a
    // UserRegisterResponse that carries the token.
    Response result = (Response)response;
    if (apiRequest.getMethod().endsWith("101")) {
      // On successful registration the phone number and the returned token travel as the "name"
      // and "token" extras, and this screen then finishes.
      Intent intent = new Intent(this, RegisterResultActivity.class);
      intent.putExtra("name", this.phoneInput.getText().toString());
      intent.putExtra("token", ((UserRegisterResponse)result.getData()).getToken());

      startActivity(intent);
      finish();
    }
    else if (apiRequest.getMethod().endsWith("904"));
  }

  public void initViews()
  {
    initTitleBarRight(getString(R.string.src_user_register), R.drawable.back_bg_normal, null);

    ((TextView)this.titleBar.findViewById(R.id.nav_right_tv)).setTextColor(getResources().getColor(R.color.white));

    // When the activity is started with isBackHome true, the right-hand title text reads
    // back-to-home instead.
    if (getIntent().getBooleanExtra("isBackHome", false)) {
      ((TextView)this.titleBar.findViewById(R.id.nav_right_tv)).setText(getString(R.string.back_to_home));
    }
    this.phoneInput = ((EditText)findViewById(R.id.id_register_phone_number_et_input));
    this.verifyCodeInput = ((EditText)findViewById(R.id.id_register_verify_code_et_input));
    this.passwordInput = ((EditText)findViewById(R.id.id_register_password_et_input));
    this.confirmPasswordInput = ((EditText)findViewById(R.id.id_register_confirm_password_et_input));
    this.recommendCodeInput = ((EditText)findViewById(R.id.id_register_recommend_code_et_input));
    this.registerButton = ((TextView)findViewById(R.id.id_register_btn));
    this.quickLoginButton = ((TextView)findViewById(R.id.id_register_to_login_btn));
    this.footerLink = ((TextView)findViewById(R.id.id_register_link));
    this.passwordToggle = ((TextView)findViewById(R.id.id_register_password_et_toggle_see));
    this.confirmPasswordToggle = ((TextView)findViewById(R.id.id_register_confirm_password_et_toggle_see));
    this.agreementLink = ((TextView)findViewById(R.id.id_register_agreement));
    // underline the agreement link
    this.agreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    this.getVerifyCodeButton = ((Button)findViewById(R.id.verify_code_btn));
    this.contentLayout = ((RelativeLayout)findViewById(R.id.id_register_fl));
    this.agreementCheckBox = ((CheckBox)findViewById(R.id.id_register_check_box));

    // All seven listeners point at this activity and are told apart by id in onClick. footerLink
    // has no case there, so its clicks do nothing.
    this.registerButton.setOnClickListener(this);
    this.getVerifyCodeButton.setOnClickListener(this);
    this.passwordToggle.setOnClickListener(this);
    this.confirmPasswordToggle.setOnClickListener(this);

    this.quickLoginButton.setOnClickListener(this);
    this.footerLink.setOnClickListener(this);
    this.agreementLink.setOnClickListener(this);
  }

  @Override
  public void onClick(View v)
  {
    switch (v.getId()) {
    case R.id.verify_code_btn:
      requestVerifyCode();
      break;
    case R.id.id_register_agreement:
      Intent intent = new Intent(this, AgreementActivity.class);
      intent.putExtra("title", getString(R.string.src_agreement));
      startActivity(intent);
      break;
    case R.id.id_register_btn:
      register();
      break;
    case R.id.id_register_to_login_btn:
      quickLogin();
      break;
    case R.id.id_register_password_et_toggle_see:
      // 129: hidden password text, 145: visible password text
      if (this.passwordInput.getInputType() == 129) {
        this.passwordInput.setInputType(145);
        this.passwordToggle.setText(getString(R.string.hide_pwd));
      }
      else if (this.passwordInput.getInputType() == 145) {
        this.passwordInput.setInputType(129);
        this.passwordToggle.setText(getString(R.string.show_pwd));
      }
      // Puts the cursor back after the last character once the input type has changed.
      CharSequence passwordText = this.passwordInput.getText();
      if ((passwordText instanceof Spannable)) {
        Spannable spanText = (Spannable)passwordText;
        Selection.setSelection(spanText, passwordText.length());
      }
      break;
    case R.id.id_register_confirm_password_et_toggle_see:
      // Works the same way as the password toggle above, but for the confirm field.
      if (this.confirmPasswordInput.getInputType() == 129) {
        this.confirmPasswordInput.setInputType(145);
        this.confirmPasswordToggle.setText(getString(R.string.hide_pwd));
      }
      else if (this.confirmPasswordInput.getInputType() == 145) {
        this.confirmPasswordInput.setInputType(129);
        this.confirmPasswordToggle.setText(getString(R.string.show_pwd));
      }
      CharSequence confirmPasswordText = this.confirmPasswordInput.getText();
      if ((confirmPasswordText instanceof Spannable)) {
        Spannable spanText = (Spannable)confirmPasswordText;
        Selection.setSelection(spanText, confirmPasswordText.length());
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_user_register);
    // appContext must be set before any click can reach the validation toasts that use it.
    appContext = this;
    initViews();
  }
}
