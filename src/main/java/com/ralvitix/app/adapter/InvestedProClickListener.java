/*
 * Opens the details screen for the tapped invested project, passing its credit id under PROJECTID
 * in a bundle.
 */
package com.ralvitix.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvitix.app.activity.ProjectDetailsActivity;
import com.ralvitix.app.response.InvestedProResponse;

class InvestedProClickListener implements View.OnClickListener {
    final InvestedProAdapter adapter;
    private final InvestedProResponse item;
    
    InvestedProClickListener(final InvestedProAdapter adapter, final InvestedProResponse item) {
        this.adapter = adapter;
        this.item = item;
    }
    
    @Override
    public void onClick(final View view) {

        final Bundle bundle = new Bundle();
        // The credit id identifies the project for ProjectDetailsActivity; the row position is not
        // passed.
        bundle.putInt("PROJECTID", this.item.getCreditId());
        final Intent intent = new Intent(this.adapter.context, ProjectDetailsActivity.class);
        intent.putExtras(bundle);
        this.adapter.context.startActivity(intent);
    }
}
