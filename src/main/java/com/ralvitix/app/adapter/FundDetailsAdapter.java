/*
 * Lists account transaction records, one row per FundDetailsResponse, with date, fee type, amount
 * in yuan, remark and a colored status. Rows are recycled through a FundDetailsHolder kept in the
 * view tag. Each bind sets every text from the current item. The status is chosen from the freeze
 * flag first, then from the in/out flag.
 */
package com.ralvitix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvitix.app.R;
import com.ralvitix.app.response.FundDetailsResponse;
import com.ralvitix.app.util.DateFormatter;

import org.zalrefen.adapter.ItemListAdapter;

import java.util.List;

/**
 * 功能描述：账户明细适配器
 */
public class FundDetailsAdapter extends ItemListAdapter<FundDetailsResponse> {

    private Context context;

    public FundDetailsAdapter(Context context, List<FundDetailsResponse> items){
        super(context);
        this.context = context;
        setItems(items);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        FundDetailsHolder holder;
        if(view == null){
            holder = new FundDetailsHolder(this);
            LayoutInflater factory = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = factory.inflate(R.layout.fragment_fund_details_item,null);

            holder.dateText = (TextView) view.findViewById(R.id.tv_date_discount);
            holder.feeTypeText = (TextView) view.findViewById(R.id.tv_type_discount);
            holder.amountText = (TextView) view.findViewById(R.id.tv_amount_discount);
            holder.statusText = (TextView) view.findViewById(R.id.tv_status_discount);
            holder.remarkText = (TextView) view.findViewById(R.id.tv_remark_discount);

            view.setTag(holder);
        }else{
            holder = (FundDetailsHolder) view.getTag();
        }

        final FundDetailsResponse details = getItem(position);


        // The "" prefix turns any value into text, so a null fee type is shown as null.
        holder.dateText.setText(""+ DateFormatter.formatDateTime(details.getCreateTime()));
        holder.feeTypeText.setText(""+details.getFeeType());
        // The amount is shown as stored, followed by the project_yuan string.
        holder.amountText.setText(""+ details.getAmount() + context.getString(R.string.project_yuan));
        holder.remarkText.setText(context.getString(R.string.account_remark)+details.getRemark());

        // A frozen record shows the freeze status in red whatever its direction; only an unfrozen
        // record falls through to inOut, where 1 means expense and 0 means arrived.
        if (details.getIsFreeze()==1){
            holder.statusText.setText(context.getString(R.string.details_freezecomplete));
            holder.statusText.setTextColor(context.getResources().getColor(R.color.details_color_status_red));
        }
       else if (details.getInOut() ==1){
            holder.statusText.setText(context.getString(R.string.details_expenses));
            holder.statusText.setTextColor(context.getResources().getColor(R.color.details_color_expenses));
        } else if (details.getInOut()==0){
            holder.statusText.setText(context.getString(R.string.details_arrived));
            holder.statusText.setTextColor(context.getResources().getColor(R.color.details_color_status_red_n));
        }

        // The listener does nothing on a tap, but attaching it still makes the row clickable.
        view.setOnClickListener(new FundDetailsClickListener(this));

        return view;
    }
}
