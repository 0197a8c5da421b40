/*
 * Click listener that initTitleBarWithText puts on the left text view; it finishes the activity.
 */
package com.ralvitix.app.activity;

import android.view.View;

class TitleTextCloseListener implements android.view.View.OnClickListener {

    TitleTextCloseListener(TitleBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

    final TitleBarActivity activity;
}
