/*
 * Countdown tick handler for the phone binding screen's code button. While whole seconds remain,
 * it shows them in front of the repeat_after text; at zero it restores the get_code label.
 */
package com.ralvitix.app.activity;

import com.ralvitix.app.R;
import com.ralvitix.app.util.TickListener;

class PhoneBindingCountdownCallback implements TickListener {

    PhoneBindingCountdownCallback(PhoneBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Integer division drops the fraction, so 1999 ms shows 1 and anything under 1000 ms
        // counts as zero.
        long totalSecond = millisUntilFinished / 1000;

        long second = totalSecond;

        if (second > 0) {
            activity.getCodeButton.setText(second + activity.getString(R.string.repeat_after) );
        } else {
            activity.getCodeButton.setText(activity.getString(R.string.get_code));
        }
    }

    final PhoneBindingActivity activity;
}
