/*
 * Lists bid records as alternately shaded rows of five columns: the bidder's mobile, the amount,
 * the yearly rate, the bid time and the bid mode. getView inflates a row only when the list offers
 * no recycled one, and it keeps the five text views in a BidRecordViewHolder stored as the tag. On
 * every call it refills all columns from getItem(position), formatting the time through
 * DateFormatter and the mode code through getBidModeText.
 */
package com.ralvitix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvitix.app.R;
import com.ralvitix.app.response.BidRecordResponse;
import com.ralvitix.app.util.DateFormatter;

import java.util.List;

import org.zalrefen.adapter.ItemListAdapter;

/**
 * 投标记录
 */
public class BidRecordAdapter extends ItemListAdapter<BidRecordResponse> {

    private Context context;

    public BidRecordAdapter(Context context, List<BidRecordResponse> items) {
        super(context);
        this.context = context;
        setItems(items);
    }

    /**
     * Maps mode 1, 2 and 3 to their label strings; any other value returns null.
     */
    private String getBidModeText(int bidMode) {
        String bidModeText = null;

        if (bidMode == 1) bidModeText = context.getString(R.string.auto_bid);
        else if (bidMode == 2) bidModeText = context.getString(R.string.auto_recommend_bid);
        else if (bidMode == 3) bidModeText = context.getString(R.string.manual_bid);

        return bidModeText;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        BidRecordViewHolder holder;
        BidRecordResponse item = null;
        if (convertView == null) {
            holder = new BidRecordViewHolder(this);
            convertView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_bid_record_view, null);

            holder.mobile = (TextView) convertView.findViewById(R.id.column_one);
            holder.amount = (TextView) convertView.findViewById(R.id.column_two);
            holder.creditRate = (TextView) convertView.findViewById(R.id.column_three);
            holder.bidTime = (TextView) convertView.findViewById(R.id.column_four);
            holder.bidMode = (TextView) convertView.findViewById(R.id.column_five);


            convertView.setTag(holder);
            item = getItem(position);
        } else {
            holder = (BidRecordViewHolder) convertView.getTag();
            item = getItem(position);
        }

        holder.mobile.setText(item.getMobile());
        holder.amount.setText(item.getAmount() + "");
        // The rate is printed as received, with no scaling, followed by the yearly-rate label.
        holder.creditRate.setText(item.getCreditRate() + context.getString(R.string.yearly_rate));
        holder.bidTime.setText(DateFormatter.formatDateTime(item.getBidTime()));
        holder.bidMode.setText(getBidModeText(item.getBidMode()));
        // Both colors are set on every bind, so a recycled row does not keep the shade of its
        // earlier position; e.g. position 3 gets light gray.
        if (position % 2 == 0) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
        }
        return convertView;
    }

}
