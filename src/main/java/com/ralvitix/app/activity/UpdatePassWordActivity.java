/*
 * Password-change screen that sends the old and new password as request method "106". On success
 * it toasts, returns RESULT_OK and closes, which SettingActivity uses to sign out. On failure it
 * toasts the server's message if there is one. The three inputs are package-visible fields, so
 * same-package code such as the submit listener created in onCreate can read them.
 */
package com.ralvitix.app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.base.net.NetworkError;
import com.ralvitix.app.R;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.request.UpdatePassWordRequest;
import com.ralvitix.app.util.ToastUtils;
import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

public class UpdatePassWordActivity extends TitleBarActivity{
    EditText oldPasswordInput;
    EditText newPasswordInput;
    EditText confirmPasswordInput;

    private Button submitButton;

    /**
     * Only the old and new passwords go into the request; the confirmation input is not sent.
     */
    void updatePassword(String oldPass,String newPass){
        UpdatePassWordRequest query = new UpdatePassWordRequest();
        query.setOLD(oldPass);
        query.setPassword(newPass);

        Request request = new Request();
        request.setQuery(query);
        request.setMethod("106");
        loadData(request);
    }

    @Override
    public void onFailure(ApiRequest request, NetworkError error) {
        super.onFailure(request, error);
        // Error text is shown only when error.hasMessage() is true; otherwise nothing is shown here.
        if (error.hasMessage()){
            ToastUtils.showToast(this,error.getErrorMessage()+"");
        }
    }

    @Override
    public void onSuccess(ApiRequest request, ApiResponse<?> response) {
        super.onSuccess(request, response);
        ToastUtils.showToast(this,getString(R.string.update_password_success));
        // SettingActivity.onActivityResult checks for RESULT_OK before clearing the token and
        // opening login.
        setResult(RESULT_OK);
        finish();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_update_pass_word);
        initTitleBarWithIcon(getString(R.string.passtext));
        titleBar.setBackgroundColor(getResources().getColor(R.color.white_color));
        ((ImageView)findViewById(R.id.nav_left_imgbtn)).setImageDrawable(getResources().getDrawable(R.drawable.back_icon));
        titleBar.setMidTitleColor(R.color.YHLX);

        oldPasswordInput = (EditText) findViewById(R.id.old_password);
        newPasswordInput = (EditText) findViewById(R.id.new_password);
        confirmPasswordInput = (EditText) findViewById(R.id.confirm_password);

        submitButton = (Button) findViewById(R.id.submit_button);
        submitButton.setOnClickListener(new UpdatePassWordSubmitListener(this));
    }
}
