/*
 * Callback that ActionSheetDialog invokes with the tapped button after dismissing itself.
 */
package com.ralvitix.app.widget;

import android.view.View;

public interface ActionSheetListener {
    public void onClick(View v);
}
