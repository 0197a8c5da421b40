/*
 * Countdown tick handler for the project details screen. It splits the remaining time into days,
 * hours, minutes and seconds and writes them as colored HTML into detailView. For a logged-in user
 * whose idVerifyStatus is 1, it keeps the bid button disabled until the count reaches zero.
 */
package com.ralvitix.app.activity;

import android.text.Html;

import com.ralvitix.app.R;
import com.ralvitix.app.util.TickListener;

class ProjectDetailsCountdownCallback implements TickListener {

    ProjectDetailsCountdownCallback(ProjectDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        long totalSecond = millisUntilFinished / 1000;

        // Worked example: 90061 s gives day 1, hour 25 - 24 = 1, minute 1 (90061 % 3600 = 61, then
        // 61 / 60) and second 61 % 60 = 1.
        long day = totalSecond / 60 / 60 / 24;
        long hour = totalSecond / 60 / 60 - 24 * day;
        long minute = totalSecond % (60 * 60) / 60;
        long second = totalSecond % (60 * 60) % 60;

        // With no whole day left the day field is dropped and only hours, minutes and seconds
        // show, each number in one color followed by a fixed label in another.
        if (day == 0) {
            activity.detailView.setText(Html.fromHtml((new StringBuilder()).append("<font color=\"#E93A29\">").append(hour).append("</font><font color=\"#524E4D\">\u65F6</font><font color=\"#E93A29\">").append(minute).append("</font><font color=\"#524E4D\">\u5206</font><font color=\"#E93A29\">").append(second).append("</font><font color=\"#524E4D\">\u79D2</font>").toString()));
        }
        if (day > 0)
            activity.detailView.setText(Html.fromHtml((new StringBuilder()).append("<font color=\"#E93A29\">").append(day).append("</font><font color=\"#524E4D\">\u5929</font><font color=\"#E93A29\">").append(hour).append("</font><font color=\"#524E4D\">\u65F6</font><font color=\"#E93A29\">").append(minute).append("</font><font color=\"#524E4D\">\u5206</font><font color=\"#E93A29\">").append(second).append("</font><font color=\"#524E4D\">\u79D2</font>").toString()));
        // Users who are logged out or have another idVerifyStatus leave the button as it was.
        if (totalSecond > 0 && activity.loggedIn && activity.idVerifyStatus == 1) {
            activity.bidButton.setClickable(false);
            activity.bidButton.setBackgroundResource(R.color.color_bg_gray);
            activity.bidButton.setText(activity.getString(R.string.unable_bid));
        } else if (totalSecond == 0 && activity.loggedIn && activity.idVerifyStatus == 1) {
            activity.bidButton.setClickable(true);
            activity.bidButton.setBackgroundResource(R.color.color_main);
            activity.bidButton.setText(activity.getString(R.string.start_bid));
        }
    }

    final ProjectDetailsActivity activity;
}
