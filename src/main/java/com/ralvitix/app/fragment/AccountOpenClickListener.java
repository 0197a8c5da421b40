/*
 * Opens a web page in WebViewActivity when the account screen's identity row is tapped. The URL is
 * built from the API base URL, a numeric path and the stored token.
 */
package com.ralvitix.app.fragment;

import android.content.Intent;
import android.view.View;

import com.ralvitix.app.activity.WebViewActivity;
import com.ralvitix.app.common.AppSettings;
import com.ralvitix.app.util.AppConfig;

class AccountOpenClickListener implements View.OnClickListener {
    final MyAccountFragment fragment;

    AccountOpenClickListener(MyAccountFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent accountActivity = new Intent(fragment.getActivity(),WebViewActivity.class);
        // The flag is read from fragment.accountInfo at tap time. A value of 1 opens page 505 as
        // the personal account through the activity, without waiting for a result. Any other value
        // opens page 500, the account-opening page.
        if(fragment.accountInfo.getIsIDNumber()==1){
            accountActivity.putExtra("url", AppConfig.apiUrl +"505?"+"token="+ AppSettings.getInstance().getToken());
            accountActivity.putExtra("title", "个人账户");
            fragment.getActivity().startActivity(accountActivity);
        }else{
            accountActivity.putExtra("url",AppConfig.apiUrl + "500?token=" + AppSettings.getInstance().getToken());
            accountActivity.putExtra("title", "开户");
            // Only the opening flow waits for a result, which the fragment hears to fetch the account again.
            fragment.startActivityForResult(accountActivity, 1);
        }
    }
}
