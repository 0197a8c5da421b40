/*
 * Opens ProjectDetailsActivity for the project a row was bound to. The id is passed in a Bundle
 * under the PROJECTID key, and the activity is started from the adapter's context.
 */
package com.ralvitix.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvitix.app.activity.ProjectDetailsActivity;

class BiddingProjectClickListener implements View.OnClickListener {
    final BiddingProjectAdapter adapter;
    final int projectId;

    BiddingProjectClickListener(BiddingProjectAdapter adapter, int projectId) {
        this.adapter = adapter;
        this.projectId = projectId;
    }

    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("PROJECTID", projectId);
        Intent intent = new Intent(adapter.context, ProjectDetailsActivity.class);
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
    }

}
