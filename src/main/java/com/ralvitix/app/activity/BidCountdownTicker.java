/*
 * Turns the remaining countdown time into zero-padded day, hour, minute and second texts on the
 * bid screen at each tick.
 */
package com.ralvitix.app.activity;

import com.ralvitix.app.util.TickListener;

class BidCountdownTicker implements TickListener {
    final BidActivity activity;

    BidCountdownTicker(BidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Worked example: 90061000 ms gives 90061 s, so day 1, hour 25 - 24 = 1, minute 61 / 60 =
        // 1 and second 1.
        long totalSeconds = millisUntilFinished / 1000;
        long day = totalSeconds / 3600 / 24;
        long hour = totalSeconds / 3600 - day * 24;
        long minute = totalSeconds % 3600 / 60;
        long second = totalSeconds % 3600 % 60;

        // Each part below 10 gets a leading "0", so 1 shows as "01" while 12 stays "12".
        if (day < 10) {
            activity.tvDays.setText("0" + day);
        } else {
            activity.tvDays.setText("" + day);
        }

        if (hour < 10) {
            activity.tvHours.setText("0" + hour);
        } else {
            activity.tvHours.setText("" + hour);
        }

        if (minute < 10) {
            activity.tvMinutes.setText("0" + minute);
        } else {
            activity.tvMinutes.setText("" + minute);
        }

        if (second < 10) {
            activity.tvSeconds.setText("0" + second);
        } else {
            activity.tvSeconds.setText("" + second);
        }
    }
}
