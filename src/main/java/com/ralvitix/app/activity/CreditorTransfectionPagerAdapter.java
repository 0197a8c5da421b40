package com.ralvitix.app.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

/**
 * Pages come straight from the activity's fragments list, so changes to that list change what the
 * pager shows.
 */
class CreditorTransfectionPagerAdapter extends android.support.v4.app.t {
    final CreditorTransfectionActivity activity;

    public CreditorTransfectionPagerAdapter(CreditorTransfectionActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment a(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {

    }

    @Override
    public int b() {
        // The page count always equals the fragments list size.
        return activity.fragments.size();
    }
}
