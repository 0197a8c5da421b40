/*
 * On each progress callback, if the record activity is not already loading, resets it to page 1,
 * requests records afresh and puts the list view back in its loading state. A callback during an
 * active load is ignored.
 */
package com.ralvitix.app.activity;

class InvestedRecordRefreshListener
  implements org.zalrefen.request.ProgressListener
{
	InvestedRecordActivity investedRecordActivity;

  InvestedRecordRefreshListener(InvestedRecordActivity investedRecordActivity) {
	this.investedRecordActivity = investedRecordActivity;
}

@Override
public void onProgress(org.zalrefen.request.RequestHandle handle) {
    if (!investedRecordActivity.loading) {
      investedRecordActivity.page = 1;

      investedRecordActivity.requestRecords(false);
      investedRecordActivity.listView.resetToLoading();
    }
  }
}
