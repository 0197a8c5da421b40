/*
 * Lists investment records, one row per InvestedRecordResponse, with project name, credit type,
 * amount in yuan, rate per day, deadline and creation date. Rows are recycled through an
 * InvestedRecordViewHolder kept in the view tag. Each bind attaches an InvestedRecordClickListener
 * holding the current item.
 */
package com.ralvitix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvitix.app.R;
import com.ralvitix.app.response.InvestedRecordResponse;
import com.ralvitix.app.util.DateFormatter;

import org.zalrefen.adapter.ItemListAdapter;

import java.util.List;

/**
 * 功能描述：投资记录列表适配器
 */
public class InvestedRecordAdapter extends ItemListAdapter<InvestedRecordResponse> {

    Context context;

    public InvestedRecordAdapter(Context context, List<InvestedRecordResponse> items){
        super(context);
        this.context = context;
        setItems(items);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        InvestedRecordViewHolder holder;
        if(view == null){
            holder = new InvestedRecordViewHolder(this);
            LayoutInflater factory = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = factory.inflate(R.layout.fragment_invested_record_item,null);

            holder.creditNameText = (TextView) view.findViewById(R.id.tv_name_record);
            holder.creditTypeText = (TextView) view.findViewById(R.id.tv_credittype_record);
            holder.amountText = (TextView) view.findViewById(R.id.tv_money_record);
            // The rate goes into the tv_time_record view, and the deadline into
            // tv_deadline_record.
            holder.rateText = (TextView) view.findViewById(R.id.tv_time_record);
            holder.deadlineText = (TextView) view.findViewById(R.id.tv_deadline_record);
            holder.createTimeText = (TextView) view.findViewById(R.id.tv_date_record);

            view.setTag(holder);
        }else{
            holder = (InvestedRecordViewHolder) view.getTag();
        }

        final InvestedRecordResponse item = getItem(position);
        holder.creditNameText.setText("" + item.getCreditName());
        holder.creditTypeText.setText(""+item.getCreditType());
        // The amount is shown as stored, followed by the project_yuan string.
        holder.amountText.setText(""+ item.getAmount() + context.getString(R.string.project_yuan));
        // The rate is truncated to a whole percent before the per-day unit is added, so 0.085 is
        // shown as 8 and 0.29 as 29.
        holder.rateText.setText(Math.round(item.getCreditRate()*10000)/100+context.getString(R.string.per_day));
        holder.createTimeText.setText(""+ DateFormatter.formatDate(item.getCreateTime()));
        // The deadline string must parse as an integer, or Integer.valueOf throws
        // NumberFormatException; the number and the date type go to formatUnits to build the shown
        // text.
        holder.deadlineText.setText(formatUnits(Integer.valueOf(item.getDeadline()),item.getDateType()));

        // A new listener per bind keeps a recycled row tied to the item it now shows.
        view.setOnClickListener(new InvestedRecordClickListener(this,item));

        return view;
    }
}
