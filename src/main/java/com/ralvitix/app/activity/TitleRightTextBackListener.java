/*
 * Click listener that initTitleBarRight puts on the left image button; it finishes the title bar
 * activity.
 */
package com.ralvitix.app.activity;

import android.view.View;

class TitleRightTextBackListener implements android.view.View.OnClickListener {

    TitleRightTextBackListener(TitleBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

    final TitleBarActivity activity;
}
