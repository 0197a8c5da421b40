package com.ralvitix.app.activity;

/**
 * Pull-to-refresh for fund details: resets to page 1 unless a load is already running.
 */
class FundDetailsRefreshListener
  implements org.a.a.a.c.h
{
	FundDetailsActivity fundDetailsActivity;
  FundDetailsRefreshListener(FundDetailsActivity fundDetailsActivity) {
	this.fundDetailsActivity = fundDetailsActivity;
}

@Override
public void a(org.a.a.a.c.f handle) {
    if (!fundDetailsActivity.loading) {
      fundDetailsActivity.page = 1;

      fundDetailsActivity.requestDetails(false);
      fundDetailsActivity.listView.c();
    }
  }
}
