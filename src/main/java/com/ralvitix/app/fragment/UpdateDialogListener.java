/*
 * Handles clicks in the update ConfirmDialog that MoreFragment builds, holding the fragment, the
 * dialog and the update response.
 */
package com.ralvitix.app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.ralvitix.app.R;
import com.ralvitix.app.response.CheckUpdateResponse;
import com.ralvitix.app.response.Response;
import com.ralvitix.app.widget.ConfirmDialog;
import com.ralvitix.app.widget.DialogClickListener;

class UpdateDialogListener implements DialogClickListener {

    final MoreFragment fragment;
    final ConfirmDialog confirmDialog;
    final Response response;

    UpdateDialogListener(MoreFragment fragment, ConfirmDialog dialog, Response updateResponse) {
        super();
        this.fragment = fragment;
        confirmDialog = dialog;
        response = updateResponse;
    }

    @Override
    public void onClick(View v) {
        // Every click closes the dialog first; only the confirm button does anything more.
        confirmDialog.dismiss();
        switch (v.getId()) {
            case R.id.dialog_confirm_button:
                if (!TextUtils.isEmpty(((CheckUpdateResponse) response.getData()).getUrl()) && (((CheckUpdateResponse) response.getData()).getUrl().contains("http://") || ((CheckUpdateResponse) response.getData()).getUrl().contains("https://"))) {
                    Uri uri = Uri.parse(((CheckUpdateResponse) response.getData()).getUrl());
                    // ACTION_VIEW on the URL hands it to an app that can view it, typically a
                    // browser.
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    fragment.startActivity(intent);
                }
                break;
        }
    }
}
