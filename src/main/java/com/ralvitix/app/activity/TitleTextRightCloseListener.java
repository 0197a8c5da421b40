/*
 * Click listener that initTitleBarRight puts on the left text view; it finishes the title bar
 * activity.
 */
package com.ralvitix.app.activity;

import android.view.View;

class TitleTextRightCloseListener implements android.view.View.OnClickListener {

    TitleTextRightCloseListener(TitleBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

    final TitleBarActivity activity;
}
