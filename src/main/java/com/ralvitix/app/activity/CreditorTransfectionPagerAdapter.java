/*
 * Serves the pages straight from the activity's fragments list, so the page count equals that
 * list's size.
 */
package com.ralvitix.app.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

class CreditorTransfectionPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final CreditorTransfectionActivity activity;

    public CreditorTransfectionPagerAdapter(CreditorTransfectionActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    /**
     * Left empty without calling super, so the base adapter's detach step is skipped and fragments
     * stay attached when their page leaves.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }
}
