/*
 * Opens the withdrawal rules in a web view. The URL is the configured API base plus "504?token="
 * and the current session token, and the launch uses request code 1.
 */
package com.ralvitix.app.activity;

import android.content.Intent;
import android.view.View;
import com.ralvitix.app.R;
import com.ralvitix.app.common.AppSettings;
import com.ralvitix.app.util.AppConfig;

class DrawMoneyWebViewClickListener implements View.OnClickListener {
    final DrawMoneyActivity activity;

    DrawMoneyWebViewClickListener(DrawMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The token is read from AppSettings at click time, so each launch carries the session
        // token held at that moment.
        intent.putExtra("url", AppConfig.apiUrl + "504?token=" + AppSettings.getInstance().getToken());
        intent.putExtra("title", activity.getString(R.string.withdrawal_rules));
        activity.startActivityForResult(intent, 1);
    }
}
