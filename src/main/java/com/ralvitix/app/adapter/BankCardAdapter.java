/*
 * Lists the user's bank cards, one row per BaknCardList item, held in the inherited
 * ItemListAdapter item store. getView reuses a row's BankCardHolder from the view tag and loads a
 * logo for each bank through the shared ImageLoader. It shows the last four card digits and the
 * branch, then attaches a BankCardClickListener that may hand the card back to the activity.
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
import com.ralvitix.app.response.BaknCardList;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.zalrefen.adapter.ItemListAdapter;

import java.util.List;

/**
 * 功能描述：我的银行卡列表适配器
 */
public class BankCardAdapter extends ItemListAdapter<BaknCardList> {

    private Context context;
    /**
     * Package-visible so BankCardClickListener can read the launching intent and set the result on
     * this activity.
     */
    Activity activity;

    protected ImageLoader imageLoader;
    DisplayImageOptions displayOptions;

    public BankCardAdapter(Context context, Activity activity, List<BaknCardList> items) {
        super(context);
        this.context = context;
        this.activity = activity;
        setItems(items);

        imageLoader = ImageLoader.getInstance();
        // The loading image stands in while a logo loads, when the address is empty and when
        // loading fails; logos are cached in memory and on disc.
        displayOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.loading_image)
                .showImageForEmptyUri(R.drawable.loading_image)
                .showImageOnFail(R.drawable.loading_image)
                .cacheInMemory()
                .cacheOnDisc()
                .build();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        BankCardHolder holder;
        // A new row is inflated and its views looked up once, then stored as the view tag so a
        // recycled row skips the lookups.
        if(view == null){
            holder = new BankCardHolder(this);
            LayoutInflater factory = (LayoutInflater) getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            view = factory.inflate(R.layout.fragment_set_bankitem,null);
            holder.logo = (ImageView) view.findViewById(R.id.bank_logo);
            holder.numberText = (TextView) view.findViewById(R.id.bank_number);
            holder.branchText= (TextView) view.findViewById(R.id.bank_branch);
            view.setTag(holder);
        }else{
            holder = (BankCardHolder) view.getTag();
        }

        final BaknCardList bank = getItem(position);
        // The logo address is built from the bank name, so each bank name maps to one png file.
        String url = "http://media.example/themes/default/txbank/" + bank.getBankName() + ".png";
        // 获取logo
        imageLoader.displayImage(url, holder.logo, displayOptions);
        // 只显示卡号后四位
        holder.numberText.setText("尾号" + bank.getBankNumber().substring(bank.getBankNumber().length() - 4 , bank.getBankNumber().length()));
        holder.branchText.setText(bank.getSubbranch());

        // A new listener is attached on each bind, so a recycled row acts on the card it now
        // shows.
        view.setOnClickListener(new BankCardClickListener(this,bank));

        return view;
    }

}
