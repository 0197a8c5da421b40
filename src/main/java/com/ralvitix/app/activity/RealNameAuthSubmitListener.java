/*
 * Checks the real-name form before submitting. An empty name, or failing that an empty ID number,
 * shows a toast and stops; otherwise both texts go to submitAuth with a fixed third argument of 1.
 */
package com.ralvitix.app.activity;

import android.text.TextUtils;
import android.view.View;

import com.ralvitix.app.R;
import com.ralvitix.app.util.ToastUtils;

class RealNameAuthSubmitListener implements android.view.View.OnClickListener {

    RealNameAuthSubmitListener(RealNameAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String realName = activity.fullNameInput.getText().toString();
        String idCard = activity.idNumberInput.getText().toString();

        // Only emptiness is checked here, so text made only of spaces still passes.
        if (TextUtils.isEmpty(realName))
            ToastUtils.showToast(activity, activity.getString(R.string.input_name));
        else if (TextUtils.isEmpty(idCard))
            ToastUtils.showToast(activity, activity.getString(R.string.input_id_no));
        else
        activity.submitAuth(realName, idCard, 1);
    }

    final RealNameAuthActivity activity;
}
