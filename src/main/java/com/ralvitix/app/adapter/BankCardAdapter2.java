/*
 * Shows bank cards, one row per BankCarResponse, with the bank logo, the last four characters of
 * the card number and the branch. getView inflates a row only when no recycled one is offered,
 * keeps its views in a BankCardViewHolder stored as the tag, and rebinds them on each call. Each
 * bind attaches a BankCardClickListener2, which reads the activity field to hand the chosen card
 * back.
 */
package com.ralvitix.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvitix.app.R;
import com.ralvitix.app.response.BankCarResponse;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.zalrefen.adapter.ItemListAdapter;

public class BankCardAdapter2 extends ItemListAdapter<BankCarResponse>{

	private Context context;
	/**
	 * Package-visible so BankCardClickListener2 can read this activity's intent and set its
	 * result.
	 */
	Activity activity;

	protected ImageLoader imageLoader ;
	DisplayImageOptions displayOptions;


	public BankCardAdapter2(Context context,Activity activity, List<BankCarResponse> items) {
		super(context);
		this.context = context;
		this.activity = activity;
		setItems(items);
		imageLoader=ImageLoader.getInstance();
		// One drawable is shown while loading, for an empty address and on failure; memory and
		// disk caching let rows scrolled back into view reuse loaded logos.
		displayOptions = new DisplayImageOptions.Builder().
		showStubImage(R.drawable.img_default_tx)
		.showImageForEmptyUri(R.drawable.img_default_tx)
		.showImageOnFail(R.drawable.img_default_tx)
		.cacheInMemory()
		.cacheOnDisc()
		.build();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		BankCardViewHolder holder;
		if(convertView==null){
			holder = new BankCardViewHolder(this);

			convertView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_bank_card_view, null);
			holder.logo = (ImageView)convertView.findViewById(R.id.item_head);
			holder.cardNumber = (TextView)convertView.findViewById(R.id.bank_card_number);
			holder.branchText = (TextView)convertView.findViewById(R.id.bank_branch_text);
			convertView.setTag(holder);
		}else{
			holder = (BankCardViewHolder)convertView.getTag();
		}
		final BankCarResponse response = getItem(position);

			// The logo address is the bank name placed between a fixed prefix and a .png suffix.
			imageLoader.displayImage("http://res.bank-images.example/themes/default/txbank/"+ response.getBankName()+".png",holder.logo, displayOptions);

		// Only the last four characters follow the label, e.g. 12345678 shows 5678; the number
		// needs at least four characters for this substring range.
		holder.cardNumber.setText("尾号"+response.getBankNumber().substring(response.getBankNumber().length()-4, response.getBankNumber().length()));
		holder.branchText.setText(response.getSubbranch());
		convertView.setOnClickListener(new BankCardClickListener2(this, response));
		return convertView;
	}


}
