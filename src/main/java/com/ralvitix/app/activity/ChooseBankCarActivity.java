/*
 * Lists the user's fast-payment bank cards. onCreate styles the title bar, then sends method "906"
 * for page 1 with up to 100 entries, no conditions and an empty query list. On success the cards
 * go into a FastPaymentAdapter, or the layout's empty view is shown when the list is null or
 * empty. Only that one page is ever requested.
 */
package com.ralvitix.app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.ralvitix.app.R;
import com.ralvitix.app.adapter.FastPaymentAdapter;
import com.ralvitix.app.request.FastPaymentBankCardRequest;
import com.ralvitix.app.request.QueryString;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.response.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择银行卡
 */
public class ChooseBankCarActivity extends TitleBarActivity {
  private ListView listView;// 展示银行卡的列表
  private FastPaymentAdapter adapter;//适配器

  @SuppressLint("ResourceAsColor")
  private void initViews() {
    initTitleBarRight(getString(R.string.edit), R.drawable.ic_left_arrow, null);
    titleBar.setBackgroundColor(getResources().getColor(R.color.bright_blue));
    ImageView ivTopLeft = (ImageView) findViewById(R.id.nav_left_imgbtn);
    ivTopLeft.setImageDrawable(getResources().getDrawable(R.drawable.ic_left_arrow_white));
    titleBar.setMidTitleColor(R.color.white);
    listView = (ListView) findViewById(R.id.lv_fastpayment_lookup);
    // Zero divider height removes the list's built-in separators between card rows.
    listView.setDividerHeight(0);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_payment_lookup);
    initViews();
    FastPaymentBankCardRequest bankCardRequest = new FastPaymentBankCardRequest();
    bankCardRequest.setConditions("");
    bankCardRequest.setIndex(1);
    bankCardRequest.setOrderBy(0);
    // A single page of 100; cards beyond the first 100 are not fetched.
    bankCardRequest.setSize(100);
    // An empty query list is sent instead of null, so there are no filters.
    bankCardRequest.setQueryString(new ArrayList<QueryString>());

    Request request = new Request();
    request.setMethod("906");
    request.setQuery(bankCardRequest);
    loadData(request);
  }

  @Override
  public void onFailure(org.zalrefen.model.ApiRequest request, com.base.net.NetworkError error) {
    // A failure only delegates, leaving the list without an adapter.
    super.onFailure(request, error);
  }

  @Override
  public void onSuccess(org.zalrefen.model.ApiRequest request, org.zalrefen.model.ApiResponse<?> response) {
    super.onSuccess(request, response);
    Response<?> result = (Response) response;
    List cardResponseList = (List) result.getData();
    // The data arrives untyped and is passed to the adapter as a raw list, so its element type is
    // whatever the adapter expects.
    if (null != cardResponseList && cardResponseList.size() > 0) {
      adapter = new FastPaymentAdapter(this, this, cardResponseList);
      listView.setAdapter(adapter);
    } else {
      // ListView shows the empty view while it has no adapter or an empty one, which is the case
      // on this branch.
      listView.setEmptyView(findViewById(android.R.id.empty));
    }
  }
}
