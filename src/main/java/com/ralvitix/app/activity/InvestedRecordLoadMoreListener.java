/*
 * Each time a result arrives, asks the record activity to load more, and requests records again
 * only when loadMore returns true.
 */
package com.ralvitix.app.activity;

class InvestedRecordLoadMoreListener
  implements org.zalrefen.request.ResultListener
{
	InvestedRecordActivity investedRecordActivity;

  InvestedRecordLoadMoreListener(InvestedRecordActivity investedRecordActivity) {
	this.investedRecordActivity = investedRecordActivity;
}

@Override
public void onResult(org.zalrefen.request.RequestHandle handle) {
    if (investedRecordActivity.loadMore())
      investedRecordActivity.requestRecords(false);
  }
}
