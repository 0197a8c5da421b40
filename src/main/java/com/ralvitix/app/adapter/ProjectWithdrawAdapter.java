/*
 * Lists withdrawal records: the bank name with the card's last digits, then amount, fee, time and
 * an audit result line. getView builds or recycles a row through a WithdrawRecordViewHolder, fills
 * each field from getItem(position) and attaches a WithdrawRecordClickListener.
 */
package com.ralvitix.app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvitix.app.R;
import com.ralvitix.app.response.WithdrawRecordResponse;
import com.ralvitix.app.util.DateFormatter;

import java.util.List;

import org.zalrefen.adapter.ItemListAdapter;

/**
 * 提现记录
 */
public class ProjectWithdrawAdapter extends ItemListAdapter<WithdrawRecordResponse>{
	
	
	
	private Context context;
	public ProjectWithdrawAdapter(Context context, List<WithdrawRecordResponse> items) {
		super(context);
		this.context = context;
		setItems(items);
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		WithdrawRecordViewHolder holder;
		WithdrawRecordResponse item = null;
		if (convertView==null) {
			holder = new WithdrawRecordViewHolder(this);
			convertView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_project_withdraw_view, null);
			holder.bankCardInfo = (TextView)convertView.findViewById(R.id.bank_card_info);
			holder.amount = (TextView)convertView.findViewById(R.id.withdraw_amount);
			holder.fee = (TextView)convertView.findViewById(R.id.withdraw_fee);
			holder.createTime = (TextView)convertView.findViewById(R.id.withdraw_time);
			holder.result = (TextView)convertView.findViewById(R.id.withdraw_result);
			
			convertView.setTag(holder);
			item = getItem(position);
		}else{
			holder = (WithdrawRecordViewHolder)convertView.getTag();
			item = getItem(position);
		}
		
		// A number longer than four characters is cut to its last four, e.g. 12345678 shows 5678;
		// a number of four or fewer characters, such as 123, is shown whole.
		if(item.getBankCardNumber().length()>4){
			holder.bankCardInfo.setText(item.getBankCardName()+"  尾号"+item.getBankCardNumber().substring(item.getBankCardNumber().length()-4, item.getBankCardNumber().length()));
		}else{
			holder.bankCardInfo.setText(item.getBankCardName()+"  尾号"+item.getBankCardNumber());
		}
		holder.amount.setText(item.getAmount()+context.getString(R.string.yuan_unit));
		holder.fee.setText(item.getWithdrawalFee()+"元");
		holder.createTime.setText(DateFormatter.formatDateTime(item.getCreateTime()));
		// An isAudit of 1 shows the success result; any other value, including 0, shows the
		// failure result. Both use a gray label and a blue outcome.
		if(item.getIsAudit()==1){
			holder.result.setText(Html.fromHtml("<font color='#949495'>结果:</font><font color= '#89C3E8'> 提现成功</font>" ));
		}else{
			holder.result.setText(Html.fromHtml("<font color='#949495'>结果:</font><font color= '#89C3E8'> 提现失败</font>" ));
		}
		
		// Each bind attaches a fresh listener that holds only the adapter, not the record.
		convertView.setOnClickListener(new WithdrawRecordClickListener(this));
		return convertView;
	}

}
