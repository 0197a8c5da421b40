/*
 * Logs the user out from the setting screen. After activity.logout it deletes all stored user
 * account rows, opens the login screen with LOUTSIGN set to 10 and finishes the setting screen.
 */
package com.ralvitix.app.activity;

import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;

import com.ralvitix.app.common.AppSettings;
import com.ralvitix.app.db.DaoManager;
import com.ralvitix.app.response.UserAccountResponse;

class SettingLogoutListener implements android.view.View.OnClickListener {

    SettingLogoutListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logout();
        // A database error while clearing is printed and swallowed, so the login screen still
        // opens; both the Android and the java.sql SQLException are caught.
        try {
            DaoManager.getHelper(activity, UserAccountResponse.class).getDao().deleteAll();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(activity, UserLoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("LOUTSIGN", 10);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.finish();
    }

    final SettingActivity activity;
}
