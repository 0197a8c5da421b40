/*
 * Lists the user's invested projects, one row per InvestedProResponse, with name, principal, rate,
 * interest days, interest and repayment date. Rows are recycled through an InvestedProHolder kept
 * in the view tag. Each bind attaches an InvestedProClickListener that opens that project's
 * details.
 */
package com.ralvitix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvitix.app.R;
import com.ralvitix.app.response.InvestedProResponse;
import com.ralvitix.app.util.DateFormatter;

import org.zalrefen.adapter.ItemListAdapter;

import java.util.List;

/**
 * 功能描述：我的项目
 */
public class InvestedProAdapter extends ItemListAdapter<InvestedProResponse> {

    /**
     * Package-visible so InvestedProClickListener can start the details activity from it.
     */
    Context context;

    public InvestedProAdapter(Context context, List<InvestedProResponse> items){
        super(context);
        this.context = context;
        setItems(items);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        InvestedProHolder holder;
        if(view == null){
            holder = new InvestedProHolder(this);
            LayoutInflater factory = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = factory.inflate(R.layout.fragment_invested_project_item,null);
            holder.creditNameText= (TextView) view.findViewById(R.id.tv_title_project);
            holder.amountText=(TextView) view.findViewById(R.id.tv_total_project);
            holder.rateText= (TextView) view.findViewById(R.id.tv_rate_project);
            holder.interestDayText=(TextView) view.findViewById(R.id.tv_interestday_project);
            holder.interestText=(TextView) view.findViewById(R.id.tv_interest_project);
            holder.repaymentDateText=(TextView) view.findViewById(R.id.tv_returndate_project);
            view.setTag(holder);
        }else{
            holder = (InvestedProHolder) view.getTag();
        }

       final InvestedProResponse item = getItem(position);
        holder.creditNameText.setText(item.getCreditName());
        // The rate is stored as a fraction and shown as a percentage to two places with no % sign,
        // so 0.085 is shown as 8.5.
        holder.rateText.setText(""+Math.round(item.getCreditRate()*10000)/100.0);
        // Interest days and interest are shown as stored, with no unit.
        holder.interestDayText.setText(""+item.getInterestDay());
        holder.interestText.setText(""+item.getInterest());
        holder.repaymentDateText.setText(""+ DateFormatter.formatDate(item.getActualRepaymentDate()));

        // 超过一万时以“万”为单位显示
        if(item.getPrincipal()-10000>0){
            // The cast applies before the division, so the count of ten-thousands is truncated:
            // 25800 becomes 2, shown as 2 followed by the project_wan string.
            int principal = (int)item.getPrincipal()/10000;
            holder.amountText.setText(principal+context.getString(R.string.project_wan));
        }else {
            holder.amountText.setText("" + item.getPrincipal());
        }

        // The listener captures this row's item, so a recycled row opens the project it now shows.
        view.setOnClickListener(new InvestedProClickListener(this,item));

        return view;
    }

}
