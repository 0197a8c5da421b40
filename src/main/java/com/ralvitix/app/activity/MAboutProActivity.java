/*
 * Shows a static about page with a transparent title bar, a back icon and a line giving the app's
 * version name from AppSettings. It sends no requests, and its reply callbacks only pass through
 * to the superclass.
 */
package com.ralvitix.app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.net.NetworkError;
import com.ralvitix.app.R;
import com.ralvitix.app.common.AppSettings;

import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

/**
 * 描述：关于我们
 */

public class MAboutProActivity extends TitleBarActivity {

    @Override
    public void onFailure(ApiRequest request, NetworkError error) {
        super.onFailure(request, error);

    }

    @Override
    public void onSuccess(ApiRequest request, ApiResponse<?> response) {
        super.onSuccess(request, response);

    }

    @SuppressLint("ResourceAsColor")
    public void initView() {
        initTitleBarWithText(getString(R.string.about_us_company), R.drawable.title_bottom_shadow, null);
        // A transparent background lets the layout behind the title bar show through.
        titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        ImageView backBtn = (ImageView) findViewById(R.id.nav_left_imgbtn);
        backBtn.setImageDrawable(getResources().getDrawable(R.drawable.nav_back_btn_selector));
        titleBar.setMidTitleColor(R.color.nav_title);
        TextView txtAboutVersion = (TextView) findViewById(R.id.textView_about_version);
        // The fixed label is always placed in front of whatever version name AppSettings returns.
        txtAboutVersion.setText("版本号：Android " + AppSettings.getInstance().getVersionName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        initView();
    }
}
