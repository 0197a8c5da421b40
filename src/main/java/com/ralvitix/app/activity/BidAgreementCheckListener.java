/*
 * Ties the bid screen's submit button to the agreement checkbox. Each check change recolors the
 * button and sets whether it takes clicks, so a bid can only be submitted while the box is ticked.
 */
package com.ralvitix.app.activity;

import android.annotation.SuppressLint;
import android.widget.CompoundButton;

import com.ralvitix.app.R;

class BidAgreementCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    BidAgreementCheckListener(BidActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unticking grays the button and turns clicks off; ticking restores the main color and
        // clickability.
        if (!isChecked) {
            activity.btnSubmit.setBackgroundColor(activity.getResources().getColor(R.color.color_bg_gray));
            activity.btnSubmit.setClickable(false);

        } else {
            activity.btnSubmit.setBackgroundColor(activity.getResources().getColor(R.color.color_main));
            activity.btnSubmit.setClickable(true);
        }
    }

    final BidActivity activity;
}
