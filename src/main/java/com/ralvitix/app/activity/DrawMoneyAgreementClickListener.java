/*
 * Opens the agreement screen and passes the withdrawal-protocol title as the "title" extra.
 */
package com.ralvitix.app.activity;

import android.content.Intent;
import android.view.View;
import com.ralvitix.app.R;

class DrawMoneyAgreementClickListener implements View.OnClickListener {
    final DrawMoneyActivity activity;

    DrawMoneyAgreementClickListener(DrawMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AgreementActivity.class);
        // The title is resolved from resources at click time, so it follows the current locale.
        intent.putExtra("title", activity.getString(R.string.title_activity_draw_money_protocol));
        activity.startActivity(intent);
    }
}
