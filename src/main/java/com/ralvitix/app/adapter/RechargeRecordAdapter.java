/*
 * Lists recharge records, one row per RechargeRecordResponse, showing mode, date, amount and
 * remark. getView creates a row and its RechargeRecordViewHolder only when no recycled view is
 * offered. On each call it refills every text field and sets the visibility of the two extra
 * first-row views.
 */
package com.ralvitix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvitix.app.R;
import com.ralvitix.app.response.RechargeRecordResponse;
import com.ralvitix.app.util.DateFormatter;

import java.util.List;

import org.zalrefen.adapter.ItemListAdapter;

public class RechargeRecordAdapter extends ItemListAdapter<RechargeRecordResponse>{
	
	
	
	private Context context;
	
	public RechargeRecordAdapter(Context context, List<RechargeRecordResponse> items) {
		super(context);
		
		this.context = context;
		setItems(items);
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		RechargeRecordViewHolder holder ;
		RechargeRecordResponse item = null;
		if (convertView==null) {
			holder = new RechargeRecordViewHolder(this);
			convertView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_recharge_record_view, null);
			holder.remark = (TextView)convertView.findViewById(R.id.recharge_remark);
			holder.rechargeMode = (TextView)convertView.findViewById(R.id.item_type);
			holder.createTime = (TextView)convertView.findViewById(R.id.item_time);
			holder.amount = (TextView)convertView.findViewById(R.id.item_amount);
			holder.detailLayout = (LinearLayout)convertView.findViewById(R.id.detail_layout);
			holder.firstRowMarker = convertView.findViewById(R.id.first_row_marker);
			convertView.setTag(holder);
			item = getItem(position);
		}else{
			holder = (RechargeRecordViewHolder)convertView.getTag();
			item = getItem(position);
		}
		
		// Mode, date and remark are joined to an empty string, so any value type becomes text; a
		// null remark shows the word null.
		holder.rechargeMode.setText(""+item.getRechargeMode());
		holder.createTime.setText(""+DateFormatter.formatDate(item.getCreateTime()));
		holder.amount.setText(item.getAmount()+context.getString(R.string.yuan_unit));
		holder.remark.setText(""+item.getRemark());
		// Only position 0 shows firstRowMarker and detailLayout; all other rows hide both.
		if (position != 0) {
			holder.detailLayout.setVisibility(View.GONE);
			holder.firstRowMarker.setVisibility(View.GONE);
		} else {
			holder.detailLayout.setVisibility(View.VISIBLE);
			holder.firstRowMarker.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

}
