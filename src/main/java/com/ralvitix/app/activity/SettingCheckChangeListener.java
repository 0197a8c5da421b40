/*
 * Check-change listener for the setting screen whose onCheckedChanged has an empty body, so
 * toggling the attached control changes nothing here.
 */
package com.ralvitix.app.activity;

import android.widget.CompoundButton;

class SettingCheckChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    SettingCheckChangeListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    final SettingActivity activity;
}
