/*
 * On each progress callback, unless the activity's loading flag is set, rewinds paging to page 1,
 * re-requests details and puts the list view back in its loading state.
 */
package com.ralvitix.app.activity;

class FundDetailsRefreshListener
  implements org.zalrefen.request.ProgressListener
{
	FundDetailsActivity fundDetailsActivity;
  FundDetailsRefreshListener(FundDetailsActivity fundDetailsActivity) {
	this.fundDetailsActivity = fundDetailsActivity;
}

@Override
public void onProgress(org.zalrefen.request.RequestHandle handle) {
    if (!fundDetailsActivity.loading) {
      // The page must be reset before requestDetails, or the request would carry on from the old
      // page.
      fundDetailsActivity.page = 1;

      fundDetailsActivity.requestDetails(false);
      fundDetailsActivity.listView.resetToLoading();
    }
  }
}
