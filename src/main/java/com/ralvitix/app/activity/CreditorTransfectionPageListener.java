/*
 * Keeps the tab highlight and fragment status in step with the swiped page. Position 0 selects the
 * left tab and gives the pending-bid fragment status "0". Position 1 selects the right tab and
 * gives the open-bid fragment status "1". Any other position is ignored.
 */
package com.ralvitix.app.activity;

import android.support.v4.view.ViewPager;
import com.ralvitix.app.fragment.OpenBidListFragment;
import com.ralvitix.app.fragment.PendingBidListFragment;

class CreditorTransfectionPageListener implements ViewPager.OnPageChangeListener {
    final CreditorTransfectionActivity activity;

    CreditorTransfectionPageListener(CreditorTransfectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            activity.selectTab(activity.tabLeft);
            // The cast relies on the activity's fragments list holding the pending-bid fragment at
            // index 0 and the open-bid fragment at index 1.
            PendingBidListFragment fragment = (PendingBidListFragment) activity.fragments.get(position);
            fragment.setStatus("" + position);
        } else if (position == 1) {
            activity.selectTab(activity.tabRight);
            OpenBidListFragment fragment = (OpenBidListFragment) activity.fragments.get(position);
            fragment.setStatus("" + position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
