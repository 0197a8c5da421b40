/*
 * Caches the six text views of one repayment-plan row, found once at inflation and reused whenever
 * the row is recycled.
 */
package com.ralvitix.app.adapter;

import android.widget.TextView;

class RepaymentPlanViewHolder{
	public TextView index;
	public TextView startInterestDate;
	public TextView backDate;
	public TextView amount;
	public TextView interest;
	public TextView status;
	final RepaymentPlanAdapter adapter;
	
	RepaymentPlanViewHolder(RepaymentPlanAdapter adapter){
		this.adapter = adapter;
	}
}
