/*
 * Settings screen that takes the alias, mobile and real-name status from the launching intent and
 * sends taps on its rows to the real-name, phone-binding, password-change and logout flows.
 * Network calls go through the inherited loadData. Replies arrive in onSuccess and onFailure,
 * which tell requests apart only by their method string. A successful "110" password check opens
 * EditSignPasswordActivity. A password change started with request code 1 comes back through
 * onActivityResult, where RESULT_OK clears the token, deletes the cached account rows and opens
 * the login screen with LOUTSIGN 10.
 */
package com.ralvitix.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.net.NetworkError;
import com.ralvitix.app.R;
import com.ralvitix.app.db.DaoManager;
import com.ralvitix.app.common.AppSettings;
import com.ralvitix.app.main.MainBottom;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.request.UserAccountRequest;
import com.ralvitix.app.request.VerifyPasswordRequest;
import com.ralvitix.app.response.UserAccountResponse;
import com.ralvitix.app.util.ToastUtils;
import com.ralvitix.app.widget.InputDialog;
import com.ralvitix.app.widget.SwitchButton;
import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

public class SettingActivity extends TitleBarActivity implements View.OnClickListener{
    private SwitchButton switchButton;
    private TextView accountText;
    private TextView aliasText;
    /**
     * Read from the IsIDNumber extra, default 0; only the value 1 lets the alias row open
     * RealNameAuthActivity.
     */
    private int realNameStatus;
    /**
     * Mobile number from the launching intent, passed unchanged to PhoneBindingActivity.
     */
    private String mobile;
    private RelativeLayout realNameLayout;
    private RelativeLayout phoneBindingLayout;
    private RelativeLayout updatePasswordLayout;
    private RelativeLayout logoutLayout;
    private Button logoutButton;
    private MainBottom mainBottom;
    private TextView bindingStatusText;
    private int loginSign;

    //登录密码验证
    final void verifyPassword(String pwd){
        // Wraps the entered password in a request with method "110". onSuccess and onFailure match
        // on that same string, so all three must change together.
        VerifyPasswordRequest query = new VerifyPasswordRequest();
        query.setPwd(pwd);

        Request request = new Request();
        request.setMethod("110");
        request.setQuery(query);

        loadData(request);

    }

    //执行注销操作
    final void logout(){
        // Sends method "105" with the current token through loadData(false, ...), then clears the
        // token and finishes without waiting for a reply. The token must be read before it is
        // cleared, so this order matters.
        UserAccountRequest query = new UserAccountRequest();
        query.setToken(AppSettings.getInstance().getToken());

        Request request = new Request();
        request.setMethod("105");
        request.setQuery(query);

        loadData(false,request);

        AppSettings.getInstance().setToken("");
        finish();
        ToastUtils.showToast(this,getString(R.string.logout_success));
    }

    //显示对话框
    private void showConfirmDialog(){
        // Stretches the dialog window to full width and content height before showing it; the
        // listener receives both this activity and the dialog.
        final InputDialog dialog = new InputDialog(this);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        dialog.show();
        dialog.setListener(new SettingDialogClickListener(this,dialog));
    }


    @Override
    public void onFailure(ApiRequest request, NetworkError error) {
        super.onFailure(request, error);
        // Only a failed "110" check that carries a message is toasted; other failures get only the
        // base-class handling.
        if (error.hasMessage() &&
                request.getMethod().equals("110")){
            ToastUtils.showToast(this,error.getErrorMessage()+"");
        }
    }

    @Override
    public void onSuccess(ApiRequest request, ApiResponse<?> response) {
        super.onSuccess(request, response);
       // Replies to other methods, including "105", do nothing here beyond the base class.
       if (request.getMethod().equals("110")){
           startActivity(new Intent(this,EditSignPasswordActivity.class));
       }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is handled, whatever the request code; UpdatePassWordActivity returns it
        // after a successful change.
        if (resultCode == RESULT_OK){
            // Same sign-out request as logout(): method "105" with the current token, which is
            // cleared right after.
            UserAccountRequest query = new UserAccountRequest();
            query.setToken(AppSettings.getInstance().getToken());

            Request request = new Request();
            request.setMethod("105");
            request.setQuery(query);

            loadData(false,request);

            AppSettings.getInstance().setToken("");
            finish();
            // Both the Android and the JDBC SQLException are caught and only printed, so a
            // database error does not stop the jump to login.
            try {
                DaoManager.getHelper(this, UserAccountResponse.class).getDao().deleteAll();
            } catch (SQLException e) {
                e.printStackTrace();
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
            Intent intent=new Intent(this, UserLoginActivity.class);
            Bundle bundle=new Bundle();
            // LOUTSIGN 10 makes UserLoginActivity show the login/register title and set result
            // code 10 on success.
            bundle.putInt("LOUTSIGN", 10);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.modify_alias_rl:
                // The alias row reacts only when realNameStatus is 1; with any other value the tap
                // does nothing.
                if (realNameStatus == 1){
                    Intent intent = new Intent(this,RealNameAuthActivity.class);
                    intent.putExtra("Aliases",aliasText.getText().toString());
                    startActivity(intent);
                }

                break;
            case R.id.phone_numer_rl:
                Intent intent = new Intent(this,PhoneBindingActivity.class);
                intent.putExtra("Mobile",mobile);
                startActivity(intent);
                break;
            case R.id.updatepassword_rl:
                startActivityForResult(new Intent(this, UpdatePassWordActivity.class),1);
                break;
            case R.id.logout_rl:
                // Logout goes through the confirm dialog first rather than calling logout() here.
                showConfirmDialog();
                break;
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_setting_activity);
        mainBottom = new MainBottom(this);
        // The launching intent must carry extras; getInt returns 0 when LOUTSIGN itself is absent.
        loginSign = getIntent().getExtras().getInt("LOUTSIGN");
        initTitleBarWithIcon(getString(R.string.setting_text));
        titleBar.setBackgroundColor(getResources().getColor(R.color.white_color));
        ((ImageView)findViewById(R.id.nav_left_imgbtn)).setImageDrawable(getResources().getDrawable(R.drawable.back_icon));
        titleBar.setMidTitleColor(R.color.YHLX);

        accountText = (TextView) findViewById(R.id.account);
        aliasText = (TextView) findViewById(R.id.alias);
        bindingStatusText = (TextView) findViewById(R.id.binding_status_text);

        realNameLayout = (RelativeLayout) findViewById(R.id.modify_alias_rl);
        phoneBindingLayout = (RelativeLayout) findViewById(R.id.phone_numer_rl);
        updatePasswordLayout = (RelativeLayout) findViewById(R.id.updatepassword_rl);
        logoutLayout = (RelativeLayout) findViewById(R.id.logout_rl);

        switchButton = (SwitchButton) findViewById(R.id.transaction_password_button);

        realNameLayout.setOnClickListener(this);
        phoneBindingLayout.setOnClickListener(this);
        updatePasswordLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);

        switchButton.setOnCheckedChangeListener(new SettingCheckChangeListener(this));

        logoutButton = (Button) findViewById(R.id.logout_button);
        logoutButton.setOnClickListener(new SettingLogoutListener(this));

        // Alias, mobile and real-name status come only from the launching intent and are not
        // fetched here.
        aliasText.setText(getIntent().getStringExtra("Aliases"));
        mobile = getIntent().getStringExtra("Mobile");
        realNameStatus = getIntent().getIntExtra("IsIDNumber", 0);
    }

}
