/*
 * Binds a new mobile number in two steps. First, getVerifyCode checks the number, asks for a
 * verification code as method "904" and starts a countdown. Then bindPhone checks the number and
 * the code and sends both as method "109". onSuccess tells the two replies apart by
 * request.getMethod(): a "109" reply shows a message and closes the screen, while a "904" reply
 * only shows a tip. The countdown uses the static AppConfig.timer, so it is shared beyond this
 * instance. The number from the launching intent's "Mobile" extra is only displayed.
 */
package com.ralvitix.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.net.NetworkError;
import com.ralvitix.app.R;
import com.ralvitix.app.request.GetVerifyCodeRequest;
import com.ralvitix.app.request.PhoneBindingRequest;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.util.AppConfig;
import com.ralvitix.app.util.CountdownTimer;
import com.ralvitix.app.util.PhoneNumberValidator;
import com.ralvitix.app.util.ToastUtils;

import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

/**
 * 手机绑定
 */

public class PhoneBindingActivity extends TitleBarActivity {

    private EditText phoneEdit;

    private EditText codeEdit;

    Button getCodeButton;

    private Button bindButton;

    /**
     * Created with the activity and handed to the shared timer in startCountDown along with the
     * countdown callback.
     */
    Handler countDownHandler = new PhoneBindingHandler(this);

    private void startCountDown(long millisInFuture) {
        // The timer is created once and then reused. Cancelling a running timer first means a
        // second tap restarts the full period instead of running two countdowns.
        if (AppConfig.timer == null) {
            AppConfig.timer = new CountdownTimer();
        } else {
            AppConfig.timer.cancel();
        }
        AppConfig.timer.start(countDownHandler, millisInFuture, new PhoneBindingCountdownCallback(this));
    }

    final void getVerifyCode() {
        // Checks run in order and stop at the first failure: first an empty field, then a number
        // PhoneNumberValidator rejects. Only a number that passes both is sent.
        if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            ToastUtils.showToast(this, getString(R.string.hint_phone_num));
        } else if (!PhoneNumberValidator.isValid(phoneEdit.getText().toString())) {
            ToastUtils.showToast(this, "请输入正确的手机号码");
        } else {
            GetVerifyCodeRequest getVerifyCodeRequest = new GetVerifyCodeRequest();
            getVerifyCodeRequest.setMobile(phoneEdit.getText().toString());
            getVerifyCodeRequest.setOperaType(10);
            getVerifyCodeRequest.setStatus(1);
            Request request = new Request();
            request.setMethod("904");
            request.setQuery(getVerifyCodeRequest);
            loadData(request);
            // The countdown starts as soon as the request is sent, not when a reply arrives, so it
            // runs even if the request fails. 60 * 1000 gives 60000 ms, one minute.
            startCountDown(60 * 1000);
        }
    }

    final void bindPhone() {
        // Uses the same checks as getVerifyCode, plus one for an empty code. The code itself is
        // not validated locally; accepting or rejecting it is left to the reply.
        if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            ToastUtils.showToast(this, getString(R.string.hint_phone_num));
        } else if (!PhoneNumberValidator.isValid(phoneEdit.getText().toString())) {
            ToastUtils.showToast(this, getString(R.string.phone_invalid_hint));
        } else if (TextUtils.isEmpty(codeEdit.getText().toString())) {
            ToastUtils.showToast(this, getString(R.string.hint_verify_code));
        } else {
            PhoneBindingRequest phoneBindingRequest = new PhoneBindingRequest();
            phoneBindingRequest.setMobile(phoneEdit.getText().toString());
            phoneBindingRequest.setCode(codeEdit.getText().toString());
            Request request = new Request();
            request.setMethod("109");
            request.setQuery(phoneBindingRequest);
            loadData(request);
        }
    }

    @Override
    public void onFailure(ApiRequest request, NetworkError error) {
        super.onFailure(request, error);
        if (error.hasErrorMessage()) {
            ToastUtils.showToast(this, "" + error.getErrorMessage());
        }
    }

    @Override
    public void onSuccess(ApiRequest request, ApiResponse<?> response) {
        super.onSuccess(request, response);
        if (request.getMethod().equals("109")) {
            // A non-empty server message replaces the default success text; either way the screen
            // then closes.
            if (!TextUtils.isEmpty(response.getMessage())) {
                ToastUtils.showToast(this, response.getMessage());
                finish();
            } else {
                ToastUtils.showToast(this, getString(R.string.phone_binding_success));
                finish();
            }
        } else if (request.getMethod().equals("904")) {
            ToastUtils.showToast(this, getString(R.string.get_verify_code));
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_binding);
        initTitleBarWithIcon(getString(R.string.banding_hint));
        titleBar.setBackgroundColor(getResources().getColor(R.color.theme_color_dark));
        ImageView backBtn = (ImageView) findViewById(R.id.nav_left_imgbtn);
        backBtn.setImageDrawable(getResources().getDrawable(R.drawable.nav_back_btn_selector));
        titleBar.setMidTitleColor(R.color.nav_title);
        TextView textMobile = (TextView) findViewById(R.id.textview_mobile);

        Intent intent = getIntent();
        String mobile = intent.getStringExtra("Mobile");
        textMobile.setText(mobile);
        phoneEdit = (EditText) findViewById(R.id.editText_phone);
        codeEdit = (EditText) findViewById(R.id.editText_verify_code);
        getCodeButton = (Button) findViewById(R.id.button_get_verify_code);
        bindButton = (Button) findViewById(R.id.button_binding);

        getCodeButton.setOnClickListener(new PhoneBindingCodeListener(this));

        bindButton.setOnClickListener(new PhoneBindingSubmitListener(this));
    }
}
