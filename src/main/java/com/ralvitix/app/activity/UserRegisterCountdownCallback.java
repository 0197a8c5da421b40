/*
 * Countdown tick handler for the register screen's code button. With whole seconds left it shows
 * them before repeat_after and blocks clicks; at zero it shows get_code and accepts clicks again.
 */
package com.ralvitix.app.activity;

import com.ralvitix.app.R;
import com.ralvitix.app.util.TickListener;

class UserRegisterCountdownCallback implements TickListener {

    UserRegisterCountdownCallback(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Below 1000 ms this is 0, so the last partial second already re-enables the button.
        long totalSecond = millisUntilFinished / 1000;

        long second = totalSecond;

        if (second > 0) {
            activity.getVerifyCodeButton.setText(second + activity.getString(R.string.repeat_after));
            activity.getVerifyCodeButton.setClickable(false);
        } else {
            activity.getVerifyCodeButton.setText(R.string.get_code);
            activity.getVerifyCodeButton.setClickable(true);
        }
    }

    final UserRegisterActivity activity;
}
