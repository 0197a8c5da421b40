/*
 * Acts on the splash screen's update dialog. The dialog is dismissed on every click; confirm opens
 * the update URL through ACTION_VIEW, and both confirm and cancel finish the splash screen.
 */
package com.ralvitix.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.ralvitix.app.R;
import com.ralvitix.app.response.CheckUpdateResponse;
import com.ralvitix.app.widget.ConfirmDialog;
import com.ralvitix.app.widget.DialogClickListener;

class SplashUpdateDialogListener implements DialogClickListener {

    SplashUpdateDialogListener(SplashActivity activity, ConfirmDialog confirmDialog, CheckUpdateResponse updateResponse) {
        this.activity = activity;
        dialog = confirmDialog;
        response = updateResponse;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Clicks with any other id only dismiss the dialog and leave the splash screen open.
        switch (v.getId()) {
            case R.id.dialog_confirm_button:
                // An empty update URL means nothing is opened; the splash screen closes either way.
                if (!TextUtils.isEmpty(response.getUrl())) {
                    Uri uri = Uri.parse(response.getUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The viewer is started before finish, while the splash activity is still
                    // alive.
                    activity.startActivity(intent);
                }
                activity.finish();
                break;
            case R.id.dialog_cancel_button:
                activity.finish();
                break;
        }
    }

    final ConfirmDialog dialog;
    final CheckUpdateResponse response;
    final SplashActivity activity;
}
