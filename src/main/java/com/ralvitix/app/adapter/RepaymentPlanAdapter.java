/*
 * Lists a repayment plan as alternately shaded rows: period index, interest start date, repayment
 * date, amount, interest and a paid status. getView inflates a row only when none is recycled and
 * caches its six text views in a RepaymentPlanViewHolder stored as the tag. On each call it
 * rebinds all six from getItem(position).
 */
package com.ralvitix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvitix.app.R;
import com.ralvitix.app.response.RepaymentPlanResponse;
import com.ralvitix.app.util.DateFormatter;

import java.util.List;

import org.zalrefen.adapter.ItemListAdapter;

public class RepaymentPlanAdapter extends ItemListAdapter<RepaymentPlanResponse>{
	private Context context;
	public RepaymentPlanAdapter(Context context, List<RepaymentPlanResponse> items) {
		super(context);
		this.context = context;
		setItems(items);
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		RepaymentPlanViewHolder holder ;
		RepaymentPlanResponse item = null;
		if(convertView==null){
			holder = new RepaymentPlanViewHolder(this);
			convertView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_repayment_plan_view, null);
			holder.index = (TextView)convertView.findViewById(R.id.column_one);
			holder.startInterestDate = (TextView)convertView.findViewById(R.id.column_two);
			holder.backDate = (TextView)convertView.findViewById(R.id.column_three);
			holder.amount = (TextView)convertView.findViewById(R.id.column_four);
			holder.interest = (TextView)convertView.findViewById(R.id.column_five);
			holder.status = (TextView)convertView.findViewById(R.id.status);
			convertView.setTag(holder);
			item = getItem(position);
		}else{
			holder = (RepaymentPlanViewHolder)convertView.getTag();
			item = getItem(position);
		}
		
		// The index is joined to an empty string so setText receives text; an int would make
		// TextView look it up as a string resource id.
		holder.index.setText(""+item.getIndex());
		holder.startInterestDate.setText(DateFormatter.formatDay(item.getStartInterestDate()));
		holder.backDate.setText(DateFormatter.formatDay(item.getBackDate()));
		holder.amount.setText(item.getAmount());
		holder.interest.setText(item.getIntereset());
		// Status 0 shows the unpaying label; any other value, such as 1 or 2, shows R.string.pay.
		if(item.getStatus()==0){
			holder.status.setText(R.string.unpaying);
		}else{
			holder.status.setText(R.string.pay);
		}
        // Even positions (0, 2, 4 …) get a white background, odd ones none.
        if(position % 2 == 0){
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }else{
            // Transparent is set explicitly so that a recycled row that was at an even position
            // does not keep its white background.
            convertView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
		return convertView;
	}
}
