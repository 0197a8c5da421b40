/*
 * Opens a web view from the register result screen. The URL is webUrl with the "token" extra of
 * this activity's own intent appended, and the page starts for a result with request code 1.
 */
package com.ralvitix.app.activity;

import android.content.Intent;
import android.view.View;

class RegisterResultOpenAccountListener implements android.view.View.OnClickListener {

    RegisterResultOpenAccountListener(RegisterResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", (new StringBuilder()).append(activity.webUrl).append(activity.getIntent().getStringExtra("token")).toString());
        intent.putExtra("title", "\u5f00\u901a\u8d26\u6237");
        activity.startActivityForResult(intent, 1);
    }

    final RegisterResultActivity activity;
}
