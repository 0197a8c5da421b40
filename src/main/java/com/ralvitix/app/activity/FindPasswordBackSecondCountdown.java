/*
 * Drives the voice-code button during its countdown, in the same way as the SMS one. While seconds
 * remain it disables voice requests and shows the count. At zero it re-enables them and restores
 * the voice-code title.
 */
package com.ralvitix.app.activity;

import com.ralvitix.app.R;
import com.ralvitix.app.util.TickListener;

class FindPasswordBackSecondCountdown implements TickListener {
    final FindPasswordBackActivity activity;

    FindPasswordBackSecondCountdown(FindPasswordBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long totalSeconds = millisUntilFinished / 1000;
        // Only seconds within the minute are kept; for example, 9999 ms gives 9 s, so the button
        // shows "9" and stays disabled.
        long second = totalSeconds % 3600 % 60;

        if (second > 0) {
            activity.voiceEnabled = false;
            activity.voiceCodeView.setText(second + activity.getString(R.string.find_password_back_sms_time_text));
        } else {
            activity.voiceEnabled = true;
            activity.voiceCodeView.setText("" + activity.getString(R.string.find_password_back_get_voice_code));
        }
    }
}
