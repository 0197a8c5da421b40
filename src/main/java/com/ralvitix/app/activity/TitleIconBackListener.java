/*
 * Click listener that initTitleBarWithIcon puts on the left image button; it finishes the
 * activity.
 */
package com.ralvitix.app.activity;

import android.view.View;

class TitleIconBackListener implements android.view.View.OnClickListener {

    TitleIconBackListener(TitleBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

    final TitleBarActivity activity;
}
