package com.ralvitix.app.activity;

/**
 * Requests the next page only when loadNextPage() returns true.
 */
class FundDetailsLoadMoreListener
  implements org.a.a.a.c.g
{
	FundDetailsActivity fundDetailsActivity;
  FundDetailsLoadMoreListener(FundDetailsActivity fundDetailsActivity) {

	this.fundDetailsActivity = fundDetailsActivity;
}
@Override
public void a(org.a.a.a.c.f handle) {
    if (fundDetailsActivity.loadNextPage())
      fundDetailsActivity.requestDetails(false);
  }
}
