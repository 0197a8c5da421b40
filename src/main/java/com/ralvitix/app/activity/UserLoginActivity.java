/*
 * Login screen that checks the mobile and password fields locally and sends them as request method
 * "100". On status 1 it stores the returned token and mobile and closes. The LOUTSIGN extra, read
 * into loginSign by initViews, sets both the title text and the result code: 10 gives result 10,
 * anything else gives RESULT_OK. userRequest and request are created once in initViews and reused
 * on every submit. The static context is set in onCreate before initViews so toasts can use it.
 */
package com.ralvitix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.base.net.NetworkError;
import com.ralvitix.app.R;
import com.ralvitix.app.db.DaoManager;
import com.ralvitix.app.common.AppSettings;
import com.ralvitix.app.main.MainBottom;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.request.UserRequest;
import com.ralvitix.app.response.Response;
import com.ralvitix.app.response.UserAccountResponse;
import com.ralvitix.app.response.UserLoginResponse;
import com.ralvitix.app.util.ToastMessage;
import com.ralvitix.app.util.ToastUtils;
import com.ralvitix.app.widget.TopNavigation;
import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

public class UserLoginActivity extends TitleBarActivity implements View.OnClickListener{
    /**
     * Static, and set to the current instance in onCreate; validation and success toasts are shown
     * through it.
     */
    private static Context context;
    private EditText mobileInput; //用户名/手机号码
    private EditText passwordInput; //密码
    private TopNavigation topNavigation; //顶部导航视图
    private Button loginButton; //登录按钮
    private Button forgotPasswordButton; //忘记密码
    UserRequest userRequest;
    UserLoginResponse loginResponse;
    Request request;
    int loginSign;
    private MainBottom mainBottom;
    /**
     * Checks stop at the first match: both fields empty, password under 6 characters, mobile
     * empty, password over 30. Only a non-empty mobile with a 6-to-30-character password is sent.
     * For example, an empty mobile with password "abcdefg" passes the length check and gets the
     * mobile message.
     */
    private void submitLogin(){

        if ("".equals(mobileInput.getText().toString())&&
                "".equals(passwordInput.getText().toString())){
            new ToastMessage(context,getString(R.string.mobile_not_null));
        }else if (passwordInput.getText().toString().length()<6){
            new ToastMessage(context,getString(R.string.password_not_enough));
        }else if ("".equals(mobileInput.getText().toString())){
            new ToastMessage(context,getString(R.string.mobile_not_null));
        }else if ("".equals(passwordInput.getText().toString())){
            ToastUtils.showToast(context, getString(R.string.password_not_null));
        } else if (passwordInput.getText().toString().length()>30){
            new ToastMessage(context,getString(R.string.PASS_NOT_));
        }else{
            // The shared request objects are refilled on each submit, overwriting earlier values.
            userRequest.setMobile(mobileInput.getText().toString());
            userRequest.setPassword(passwordInput.getText().toString());
            request.setQuery(userRequest);
            request.setMethod("100");

            loadData(request);
        }
    }


    @Override
    public void onFailure(ApiRequest request, NetworkError error) {
        super.onFailure(request, error);
        if (error.hasMessage()){
            ToastUtils.showToast(this,error.getErrorMessage()+"");
        }

    }

    @Override
    public void onSuccess(ApiRequest request, ApiResponse<?> response) {
        super.onSuccess(request, response);
        Response<?> result=(Response<?>)response;
        loginResponse = (UserLoginResponse) result.getData();
            // Only basis status 1 stores the token; any other status shows the wrong-credentials
            // toast.
            if(result.getBasis().getStatus()==1){
                AppSettings.getInstance().setToken(loginResponse.getToken());
                ToastUtils.showToast(context, getString(R.string.login_success));
                // Result 10 is set when the screen was opened with LOUTSIGN 10, as SettingActivity
                // passes after a password change; otherwise RESULT_OK is set.
                if (loginSign==10){
                    this.setResult(10);
                }else {
                    this.setResult(RESULT_OK);
                }
                // Compares against the mobile saved by a previous login. After LoginActivity is
                // opened, execution still continues below to clear the cached accounts and save
                // the new mobile.
                if (!AppSettings.getInstance().getMobile().equals(mobileInput.getText().toString())){
                    Intent intent = new Intent(this,LoginActivity.class);
                    intent.putExtra("isFristSetting",true);
                    startActivity(intent);
                    this.finish();
                }
                try {
                    // SQL errors are printed and ignored, so the mobile is still saved and the
                    // screen closes.
                    DaoManager.getHelper(this, UserAccountResponse.class).getDao().deleteAll();
                } catch (SQLException e) {
                    e.printStackTrace();
                } catch (java.sql.SQLException e) {
                    e.printStackTrace();
                }
                AppSettings.getInstance().setMobile(mobileInput.getText().toString()+""); //手机号码
                finish();
            }else{
                ToastUtils.showToast(context, getString(R.string.password_or_mobile_rror));
            }
        // The server message is toasted on every success reply, after either branch above.
        ToastUtils.showToast(this,response.getMessage());
    }

        @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Back on key-down closes the screen whatever loginSign is and consumes the event; key-up
        // and other keys go to the default handling.
        if(event.getKeyCode()==KeyEvent.KEYCODE_BACK&&event.getAction()== KeyEvent.ACTION_DOWN){
                if (loginSign==10){
                    this.finish();
                }else{
                    this.finish();
                }
            return true;
        }else{
            return super.dispatchKeyEvent(event);
        }
    }

    /**
            * 初始化控件
    */
    public void initViews(){
        userRequest=new UserRequest();
        request=new Request();
        try
        {
            // If the intent has no extras, getExtras() is null and this line throws. The catch
            // block prints the error and loginSign stays 0.
            loginSign=this.getIntent().getExtras().getInt("LOUTSIGN");
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        mobileInput = (EditText) findViewById(R.id.user_login_mobile_input);
        passwordInput = (EditText) findViewById(R.id.user_login_password_input);
        loginButton = (Button) findViewById(R.id.user_login_button);
        forgotPasswordButton = (Button) findViewById(R.id.forgot_password_btn);
        topNavigation=(TopNavigation)findViewById(R.id.topnav);
        loginButton.setOnClickListener(this);
        findViewById(R.id.create_account_btn).setOnClickListener(this);
        forgotPasswordButton.setOnClickListener(this);
        initTitleBarRight(getString(R.string.regsiter),R.drawable.ts_back_icon,getString(R.string.log_in));
        ((TextView)titleBar.findViewById(R.id.nav_title_tv)).setTextColor(getResources().getColor(R.color.C988D45));
        // LOUTSIGN 10 swaps the title to the login/register text.
        if (loginSign==10){
            ((TextView)titleBar.findViewById(R.id.nav_title_tv)).setText(getString(R.string.login_register));
        }
        // The back icon gets its own close listener, which receives this activity.
        titleBar.findViewById(R.id.nav_left_imgbtn).setOnClickListener(new UserLoginCloseListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.user_login_button:
                submitLogin();
                break;
            //跳转到找回密码页面
            case R.id.forgot_password_btn:
                startActivity(new Intent(this,FindPasswordBackActivity.class));
                break;
            case R.id.create_account_btn:
                startActivity(new Intent(this, UserRegisterActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_user_login_page);
        // Assigned before initViews so the static context is set for every toast shown during
        // setup or later submits.
        context = this;
        mainBottom = new MainBottom(this);
        initViews();
    }
}
