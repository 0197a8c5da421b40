/*
 * Click listener that initTitleBarWithIcon puts on the left text view; it finishes the activity.
 */
package com.ralvitix.app.activity;

import android.view.View;

class TitleIconCloseListener implements android.view.View.OnClickListener {

    TitleIconCloseListener(TitleBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

    final TitleBarActivity activity;
}
