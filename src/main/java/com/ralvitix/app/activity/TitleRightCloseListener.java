/*
 * Click listener that initTitleBarLeftText puts on the left text view; it finishes the activity.
 */
package com.ralvitix.app.activity;

import android.view.View;

class TitleRightCloseListener implements android.view.View.OnClickListener {

    TitleRightCloseListener(TitleBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

    final TitleBarActivity activity;
}
