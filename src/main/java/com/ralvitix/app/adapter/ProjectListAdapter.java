/*
 * Lists creditor-transfer entries, one row per CreditorTransResponse, with name, type, creation
 * date, principal, repayment date and yearly rate. getView inflates a row only when none is
 * recycled and keeps its views in a CreditorTransViewHolder stored as the tag. On each call it
 * refills all six fields; it sets no click listener on the rows.
 */
package com.ralvitix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvitix.app.R;
import com.ralvitix.app.response.CreditorTransResponse;
import com.ralvitix.app.util.DateFormatter;

import java.util.List;

import org.zalrefen.adapter.ItemListAdapter;

/**
 * 我投资的项目 债权转让
 */
public class ProjectListAdapter extends ItemListAdapter<CreditorTransResponse> {
	
	private Context context;

    public ProjectListAdapter(Context context, List<CreditorTransResponse> items) {
		super(context);
		
		this.context = context;
		setItems(items);
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		CreditorTransViewHolder holder ;
		CreditorTransResponse item = null;
		if (convertView==null) {
			holder = new CreditorTransViewHolder(this);
			convertView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_project_list_view, null);
			holder.creditName = (TextView)convertView.findViewById(R.id.item_head);
			holder.creditType = (TextView)convertView.findViewById(R.id.item_type);
			holder.createTime = (TextView)convertView.findViewById(R.id.item_time);
			holder.principal = (TextView)convertView.findViewById(R.id.item_amount);
			holder.actualRepaymentDate = (TextView)convertView.findViewById(R.id.credit_date);
			holder.creditRate = (TextView)convertView.findViewById(R.id.credit_rate);
		
			convertView.setTag(holder);
			item = getItem(position);
		}else{
			holder = (CreditorTransViewHolder)convertView.getTag();
			item = getItem(position);
		}
		holder.creditName.setText(item.getCreditName());
		// Joining with an empty string turns any value into text, so a null type or date shows as
		// the word null instead of throwing.
		holder.creditType.setText(""+item.getCreditType());
		holder.createTime.setText(""+DateFormatter.formatDate(item.getCreateTime()));
		// The principal is printed as received, followed by the currency unit label.
		holder.principal.setText(item.getPrincipal()+context.getString(R.string.yuan_unit));

		// The repayment date uses the same date-only format as the creation date.
		holder.actualRepaymentDate.setText(""+DateFormatter.formatDate(item.getActualRepaymentDate()));
		// The rate is a fraction shown as a percentage to two places, e.g. 0.25 shows as 25.0 and
		// 0.07 as 7.0 (not 7.000000000000001), followed by the yearly-rate label.
		holder.creditRate.setText(Math.round(item.getCreditRate()*10000)/100.0+context.getString(R.string.yearly_rate));
		return convertView;
	}

}
