/*
 * Tap handler for fund detail rows whose onClick is empty, so tapping a row has no effect.
 */
package com.ralvitix.app.adapter;

import android.view.View;

class FundDetailsClickListener implements View.OnClickListener {
    final FundDetailsAdapter adapter;
    
    FundDetailsClickListener(final FundDetailsAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(final View view) {
    }
}
