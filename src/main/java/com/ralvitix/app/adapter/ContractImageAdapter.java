/*
 * Shows a list of contract entries, each an image loaded from its key plus a value text, and opens
 * a full-screen image pager at the tapped entry. The constructor stores the list and also puts it
 * in the static AppConfig.contracts field. getView recycles rows through a ContractHolder kept in
 * the view tag. Each bind attaches a fresh ContractClickListener carrying the row position.
 */
package com.ralvitix.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvitix.app.R;
import com.ralvitix.app.activity.ImagePagerActivity;
import com.ralvitix.app.response.ContractList;
import com.ralvitix.app.util.AppConfig;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ContractImageAdapter extends BaseAdapter{

	private List<ContractList> contracts;
	private Context context;

	protected ImageLoader imageLoader;
	DisplayImageOptions displayOptions;

	public ContractImageAdapter(List<ContractList> contracts, Context context){
		this.contracts = contracts;
		this.context = context;

		// The static field holds this list until it is assigned again; a later
		// ContractImageAdapter overwrites it.
		AppConfig.contracts = contracts;

		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.loading_image)
				.showImageForEmptyUri(R.drawable.loading_image)
				.showImageOnFail(R.drawable.loading_image)
				.cacheInMemory()
				.cacheOnDisc()
				.build();
	}

	/**
	 * Starts ImagePagerActivity with the tapped position as image_index; the list itself is not
	 * put in the intent.
	 */
	final void openImagePager(int position) {
		Intent intent = new Intent( this.context, ImagePagerActivity.class);
		intent.putExtra( "image_index" , position);
		context.startActivity(intent );
	}
	@Override
	public int getCount() {
		return contracts.size();
	}

	@Override
	public Object getItem(int position) {
		return contracts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just the positions.
		return position;
	}

	@Override
	public View getView(final int position, View contractView, ViewGroup parent) {
		ContractHolder holder;
		if(contractView == null){
			contractView = LayoutInflater.from(context).inflate(R.layout.fragment_contract_details_item, null);
			holder = new ContractHolder(this);
			holder.image = (ImageView) contractView.findViewById(R.id.iv_details);
			holder.valueText = (TextView) contractView.findViewById(R.id.tv_name_details);
			contractView.setTag(holder);
		}else{
			holder = (ContractHolder) contractView.getTag();
		}

		ContractList contract = contracts.get(position);
		// The key is stored as the image view's tag; a null key becomes the text null.
		holder.image.setTag(contract.getKey() + "");
		if(!TextUtils.isEmpty(contract.getKey()) && (contract.getKey().contains("http://") || contract.getKey().contains("https://"))){
			imageLoader.displayImage(contract.getKey() + "", holder.image, displayOptions);
		}else{
			// An empty key or one that is no web address shows the empty-address image, also in
			// place of a recycled row's picture.
			imageLoader.displayImage(null, holder.image, displayOptions);
		}

		holder.valueText.setText(contract.getVal());
		// Each bind attaches a new listener with this row's position, so a recycled row opens the
		// right image.
		contractView.setOnClickListener(new ContractClickListener(this,position));

		return contractView;
	}

}
