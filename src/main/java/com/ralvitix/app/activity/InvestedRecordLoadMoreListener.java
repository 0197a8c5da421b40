package com.ralvitix.app.activity;

/**
 * Loads more only when loadMore() returns true.
 */
class InvestedRecordLoadMoreListener
  implements org.a.a.a.c.g
{
	InvestedRecordActivity investedRecordActivity;

  InvestedRecordLoadMoreListener(InvestedRecordActivity investedRecordActivity) {
	this.investedRecordActivity = investedRecordActivity;
}

@Override
public void a(org.a.a.a.c.f handle) {
    if (investedRecordActivity.loadMore())
      investedRecordActivity.loadData(false);
  }
}
