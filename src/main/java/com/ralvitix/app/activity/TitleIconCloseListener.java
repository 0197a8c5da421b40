package com.ralvitix.app.activity;

import android.view.View;

/**
 * Finishes the activity; attached by initTitleBarWithIcon.
 */
class TitleIconCloseListener implements android.view.View.OnClickListener {

    TitleIconCloseListener(TitleBarActivity titlebaractivity) {
        this.activity = titlebaractivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

    final TitleBarActivity activity;
}
