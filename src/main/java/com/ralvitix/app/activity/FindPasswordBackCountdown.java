/*
 * Drives the SMS-code button during its countdown. While seconds remain, it disables requests and
 * shows the count with a suffix. When the count reaches zero it re-enables requests and restores
 * the get-code title.
 */
package com.ralvitix.app.activity;

import com.ralvitix.app.R;
import com.ralvitix.app.util.TickListener;

class FindPasswordBackCountdown implements TickListener {
    final FindPasswordBackActivity activity;

    FindPasswordBackCountdown(FindPasswordBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long totalSeconds = millisUntilFinished / 1000;
        // Only seconds within the minute are kept; for example, 45500 ms gives 45 s, which shows
        // "45" plus the suffix.
        long second = totalSeconds % 3600 % 60;

        if (second > 0) {
            activity.smsEnabled = false;
            activity.smsCodeView.setText(second + activity.getString(R.string.find_password_back_sms_time_text));
        } else {
            activity.smsEnabled = true;
            activity.smsCodeView.setText("" + activity.getString(R.string.find_password_back_get_sms_title));
        }
    }
}
