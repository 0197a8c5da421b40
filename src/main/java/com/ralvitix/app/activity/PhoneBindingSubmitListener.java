/*
 * Click handler that starts binding by calling the phone binding screen's bindPhone method.
 */
package com.ralvitix.app.activity;

import android.view.View;

class PhoneBindingSubmitListener implements android.view.View.OnClickListener {

    PhoneBindingSubmitListener(PhoneBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bindPhone();
    }

    final PhoneBindingActivity activity;
}
