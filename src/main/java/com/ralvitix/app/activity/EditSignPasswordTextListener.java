/*
 * Copies each string the password widget reports into the activity's password field, which the
 * change button later validates.
 */
package com.ralvitix.app.activity;

import com.ralvitix.app.widget.StringCallback;

class EditSignPasswordTextListener implements StringCallback {
    final EditSignPasswordActivity activity;

    EditSignPasswordTextListener(EditSignPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        activity.password = result;
    }
}
