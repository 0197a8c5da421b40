package com.ralvitix.app.activity;

import android.view.View;

/**
 * Finishes the activity; attached by initTitleBar as the back target.
 */
class TitleBackFinishListener implements android.view.View.OnClickListener {

    TitleBackFinishListener(TitleBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

    final TitleBarActivity activity;
}
