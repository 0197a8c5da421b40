package com.ralvitix.app.main;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.ralvitix.app.R;
import com.ralvitix.app.response.CheckUpdateResponse;
import com.ralvitix.app.response.Response;
import com.ralvitix.app.widget.ConfirmDialog;
import com.ralvitix.app.widget.DialogClickListener;

class UpdateDialogListener
    implements DialogClickListener
{

    final MainScreen screen;
    final ConfirmDialog dialog;
    final Response response;

    UpdateDialogListener(MainScreen mainScreen, ConfirmDialog confirmDialog, Response updateResponse)
    {
        super();
        screen = mainScreen;
        dialog = confirmDialog;
        response = updateResponse;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
        switch (view.getId())
        {
        case R.id.dialog_confirm_button: // 立即下载
            // An empty URL, or one without either scheme text, does nothing beyond dismissing the
            // dialog.
            if (!TextUtils.isEmpty(((CheckUpdateResponse)response.getData()).getUrl()) && (((CheckUpdateResponse)response.getData()).getUrl().contains("http://") || ((CheckUpdateResponse)response.getData()).getUrl().contains("https://")))
            {
                Uri uri = Uri.parse(((CheckUpdateResponse)response.getData()).getUrl());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                screen.startActivity(intent);
            }
            break;
        case R.id.dialog_cancel_button: // 稍后下载
            // Any other autoUpdate value leaves the dialog closed and the app running.
            if ("1".equals(((CheckUpdateResponse)response.getData()).getAutoUpdate()))
                screen.finish();
            break;
        default:
            break;
        }
    }
	   
}
