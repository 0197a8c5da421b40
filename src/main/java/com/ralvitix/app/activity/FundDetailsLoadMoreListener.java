/*
 * Each time a result arrives, asks the activity whether another page can be loaded, and only then
 * requests details again with false.
 */
package com.ralvitix.app.activity;

class FundDetailsLoadMoreListener
  implements org.zalrefen.request.ResultListener
{
	FundDetailsActivity fundDetailsActivity;
  FundDetailsLoadMoreListener(FundDetailsActivity fundDetailsActivity) {

	this.fundDetailsActivity = fundDetailsActivity;
}
@Override
public void onResult(org.zalrefen.request.RequestHandle handle) {
    if (fundDetailsActivity.loadNextPage())
      fundDetailsActivity.requestDetails(false);
  }
}
