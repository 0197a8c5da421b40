package com.ralvitix.app.activity;

import android.view.View;

/**
 * Finishes the activity; attached by initTitleBarLeftText.
 */
class TitleRightCloseListener implements android.view.View.OnClickListener {

    TitleRightCloseListener(TitleBarActivity titlebaractivity) {
        this.activity = titlebaractivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

    final TitleBarActivity activity;
}
