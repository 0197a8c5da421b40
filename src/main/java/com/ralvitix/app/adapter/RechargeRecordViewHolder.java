/*
 * Caches the views of one recharge-record row, found once at inflation, including the detail
 * layout and the marker that only the first row shows.
 */
package com.ralvitix.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class RechargeRecordViewHolder{
	public View firstRowMarker;
	public TextView rechargeMode;
	public TextView createTime;
	public LinearLayout detailLayout;
	public TextView remark;
	public TextView amount;
	final RechargeRecordAdapter adapter;

	RechargeRecordViewHolder(RechargeRecordAdapter adapter){
		this.adapter = adapter;
	}
}
