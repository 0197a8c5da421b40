/*
 * One tick of the adapter's countdown: while refreshing is true, it schedules itself again one
 * second later and then redraws the list.
 */
package com.ralvitix.app.adapter;

class CountdownRefreshTask implements Runnable {
    final BiddingProjectAdapter adapter;
    CountdownRefreshTask (BiddingProjectAdapter adapter) {
        this.adapter = adapter;
    }
    public void run() {
        if (adapter.refreshing) {
            adapter.handler.postDelayed(this, 1000);
            adapter.notifyDataSetChanged();
        }
    }
}
