/*
 * Closes the host activity of a BaseFragment when the bound view is tapped, using the fragment's
 * activity field.
 */
package com.ralvitix.app.fragment;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final BaseFragment owner;

    BackButtonListener(BaseFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.activity.finish();
    }
}
