/*
 * Runs a pattern-lock screen that either checks the user's existing pattern or leads to drawing a
 * new one. onCreate reads the first-setting flag from the intent; in that mode it resets the
 * pattern view and hides both corner texts. onStart then picks the mode from
 * passwordView.isPasswordEmpty(): it either hides the pattern view and shows a back button, or
 * prompts for the original pattern. A completed pattern goes through LoginVerifyListener to
 * verifyPassword, and a successful reply opens EditSignPasswordActivity.
 */
package com.ralvitix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.base.net.NetworkError;
import com.ralvitix.app.R;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.request.VerifyPasswordRequest;
import com.ralvitix.app.util.ToastUtils;
import com.ralvitix.app.widget.InputDialog;
import com.ralvitix.app.widget.LocusPassWordView;

import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

public class LoginActivity extends TitleBarActivity {

    /**运动轨迹*/
    LocusPassWordView passwordView;
    /**左下角文字*/
    private TextView leftButton;
    /**右下角文字*/
    private TextView rightButton;
    /**第一次设置*/
    private boolean isFirstSetting = false;
    /**
     * One toast reused by showToast, so a new message replaces the text of the current toast
     * instead of stacking a fresh one.
     */
    private Toast toast;


    void showToast(CharSequence message) {
        if (null == toast) {
            toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    /**
     * Sends the drawn pattern as method "110"; the reply comes back through onSuccess or
     * onFailure.
     */
    final void verifyPassword(String password) {
        VerifyPasswordRequest verifyPasswordRequest = new VerifyPasswordRequest();
        verifyPasswordRequest.setPwd(password);
        Request request = new Request();
        request.setMethod("110");
        request.setQuery(verifyPasswordRequest);
        loadData(request);
    }

    final void showDialog() {
        InputDialog dialog = new InputDialog(this);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        // Width and height are set on the window before show, so the dialog spans the screen width
        // and is only as tall as its content.
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowLayoutParams);
        dialog.show();
        // The listener is given the dialog itself so it can act on that same instance.
        dialog.setListener(new LoginDialogClickListener(this, dialog));
    }


    @Override
    public void onFailure(ApiRequest request, NetworkError error) {
        super.onFailure(request, error);
        // Only errors from method "110" are toasted; failures of other requests are passed to the
        // superclass and nothing more.
        if (error.hasErrorMessage() && request.getMethod().equals("110")) {
            ToastUtils.showToast(this, "" + error.getErrorMessage());
        }
    }

    @Override
    public void onSuccess(ApiRequest request, ApiResponse<?> response) {
        super.onSuccess(request, response);
        // Any successful reply leads to the edit screen; the request method is not checked here.
        startActivity(new Intent(this, EditSignPasswordActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Defaults to false when the extra is absent, which leaves both corner texts visible.
        isFirstSetting = getIntent().getBooleanExtra("isFristSetting", false);
        passwordView = (LocusPassWordView) findViewById(R.id.mLocusPassWordView);
        leftButton = (TextView) findViewById(R.id.left_text);
        rightButton = (TextView) findViewById(R.id.right_text);

        if (isFirstSetting) {
            passwordView.resetPassword("");
            leftButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
        }

        passwordView.setOnCompleteListener(new LoginVerifyListener(this));

        leftButton.setOnClickListener(new LoginClickListener(this));

        rightButton.setOnClickListener(new LoginToUserLoginListener(this));

    }

    @Override
    protected void onStart() {
        super.onStart();
        View backButton = findViewById(R.id.back_btn);
        TextView title = (TextView) findViewById(R.id.mtv1);
        // Runs each time the screen becomes visible, so the prompt and the visible views are
        // chosen again after returning from another screen.
        if (passwordView.isPasswordEmpty()) {
            passwordView.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            title.setText(getString(R.string.draw_on_the_new_password));
            backButton.setOnClickListener(new LoginToEditPasswordListener(this));
        } else {
            title.setText(getString(R.string.draw_on_the_original_password));
            passwordView.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
