/*
 * Shows the user's bank cards in a list. When launched with GETBANKSIGN 1 it uses the local
 * AppConfig.bankCards through BankCardAdapter. Otherwise it requests them from the server with
 * method "112" and shows them through BankCardAdapter2. An empty result or a failure shows the
 * layout's android.R.id.empty view.
 */
package com.ralvitix.app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.base.net.NetworkError;
import com.ralvitix.app.R;
import com.ralvitix.app.adapter.BankCardAdapter;
import com.ralvitix.app.adapter.BankCardAdapter2;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.response.Response;
import com.ralvitix.app.util.AppConfig;
import com.ralvitix.app.util.ToastUtils;
import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

import java.util.List;

public class UserBankCardActivity extends TitleBarActivity{
    private ListView listView;
    private BankCardAdapter2 bankCardAdapter;
    private BankCardAdapter bankListAdapter;

    @Override
    public void onFailure(ApiRequest request, NetworkError error) {
        super.onFailure(request, error);
        if (error.hasMessage()){
            ToastUtils.showToast(this,error.getErrorMessage());
        }

        // Attaching the empty view here makes a failed load show the placeholder instead of a bare
        // list.
        listView.setEmptyView(findViewById(android.R.id.empty));
    }

    @Override
    public void onSuccess(ApiRequest request, ApiResponse<?> response) {
        super.onSuccess(request, response);
            // The reply must be a Response whose data is a List; another type throws
            // ClassCastException here.
            List cards  = (List) ((Response<?>)response).getData();

            // A null or empty card list falls back to the empty view rather than setting an
            // adapter.
            if (cards != null && cards.size() > 0){
                bankCardAdapter = new BankCardAdapter2(this,this,cards);
                listView.setAdapter(bankCardAdapter);
            } else {
                listView.setEmptyView(findViewById(android.R.id.empty));
            }
    }

    @SuppressLint("ResourceAsColor")
	public void initViews(){
        initTitleBarRight(getString(R.string.add_bank_card), R.drawable.ts_back_icon, null);
        titleBar.setBackgroundColor(getResources().getColor(R.color.white_color));
        ((ImageView)findViewById(R.id.nav_left_imgbtn)).setImageDrawable(getResources().getDrawable(R.drawable.back_icon));
        titleBar.setMidTitleColor(R.color.YHLX);

        listView = (ListView) findViewById(R.id.user_bankcard_list);
        // Divider height 0 removes the gaps between card rows.
        listView.setDividerHeight(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_user_bankcard_page);
        initViews();

        // Defaults to 0 when the extra is missing, which selects the network request.
        int isGetBankCards = getIntent().getIntExtra("GETBANKSIGN",0);
        if (isGetBankCards == 1){
            bankListAdapter = new BankCardAdapter(this,this, AppConfig.bankCards);
            listView.setAdapter(bankListAdapter);
        } else {
            Request request = new Request();
            request.setMethod("112");
            loadData(request);
        }
    }

}
