/*
 * Caches the views of one bidding-project row, found once at inflation and kept as the row's tag,
 * together with the id of the project getView last bound to the row.
 */
package com.ralvitix.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralvitix.app.widget.RoundProgressBar;

class BiddingProjectViewHolder {
    final BiddingProjectAdapter adapter;
    public RoundProgressBar progressBar;
    public TextView creditName;
    public TextView rate;
    public TextView amount;
    public TextView deadline;
    public ImageView finishedIcon;
    public TextView startTimeText;
    public int projectId;

    BiddingProjectViewHolder(BiddingProjectAdapter adapter) {
        this.adapter = adapter;
    }
}
