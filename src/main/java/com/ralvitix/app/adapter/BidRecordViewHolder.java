/*
 * Caches the five column text views of one bid-record row, looked up once at inflation and reused
 * while the row is recycled.
 */
package com.ralvitix.app.adapter;

import android.widget.TextView;

class BidRecordViewHolder {
	public TextView mobile;
	public TextView amount;
	public TextView creditRate;
	public TextView bidTime;
	public TextView bidMode;
	final BidRecordAdapter adapter;
	
	BidRecordViewHolder(BidRecordAdapter adapter) {
		this.adapter = adapter;
	}
}
