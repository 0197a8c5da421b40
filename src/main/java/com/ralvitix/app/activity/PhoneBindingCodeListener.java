/*
 * Click handler that asks the phone binding screen for a verification code by calling its
 * getVerifyCode method.
 */
package com.ralvitix.app.activity;

import android.view.View;

class PhoneBindingCodeListener implements android.view.View.OnClickListener {

    PhoneBindingCodeListener(PhoneBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getVerifyCode();
    }

    final PhoneBindingActivity activity;
}
