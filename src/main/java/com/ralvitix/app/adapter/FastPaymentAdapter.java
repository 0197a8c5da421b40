package com.ralvitix.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvitix.app.R;
import com.ralvitix.app.response.FastPaymentBankCardResponse;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.zalrefen.adapter.ItemListAdapter;

import java.util.List;

/**
 * Lists quick-payment banks, reusing the bank card row layout. Only the logo and the name are
 * filled in.
 */
public class FastPaymentAdapter  extends ItemListAdapter<FastPaymentBankCardResponse> {

    private Context context;
    Activity activity;

    protected ImageLoader imageLoader;
    DisplayImageOptions displayOptions;

    public FastPaymentAdapter(Context context, Activity activity, List<FastPaymentBankCardResponse> items){
        super(context);
        this.context = context;
        this.activity = activity;
        setItems(items);

        imageLoader = ImageLoader.getInstance();
        // No stub or failure image is set, and the logo is set only from the load callback. A
        // recycled row is cleared when it is bound, so it stays empty until its own logo arrives,
        // or for good if loading fails.
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory()
                .cacheOnDisc()
                .build();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        FastPaymentHolder holder;
        if(view == null){
            holder = new FastPaymentHolder(this);
            LayoutInflater factory = (LayoutInflater) getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            view = factory.inflate(R.layout.fragment_set_bankitem,null);
            holder.logo = (ImageView) view.findViewById(R.id.bank_logo);
            // The bank_number view shows the bank name here, and bank_branch is never filled in.
            holder.nameText = (TextView) view.findViewById(R.id.bank_number);
            holder.unusedText= (TextView) view.findViewById(R.id.bank_branch);
            view.setTag(holder);
        }else{
            holder = (FastPaymentHolder) view.getTag();
        }

        final FastPaymentBankCardResponse response = getItem(position);

        // The logo file is chosen by the open-bank id, not by the name.
        String url = "http://media2.example/themes/default/txbank/" + response.getOpenBankId() + ".png";
        // The logo view remembers which address it waits for, and shows nothing until it arrives.
        holder.logo.setTag(url);
        holder.logo.setImageDrawable(null);
        imageLoader.loadImage(url, new FastPaymentImageListener(this,holder));

        holder.nameText.setText(response.getBankName());
        view.setOnClickListener(new FastPaymentClickListener(this,response));

        return view;
    }
}
