package com.ralvitix.app.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * Serves pages from the fragment's list. Overriding destroyItem with nothing means pages are never removed
 * when they scroll out of view.
 */
class TabPagerAdapter extends FragmentPagerAdapter {

    final MainTabFragment fragment;

    public TabPagerAdapter(MainTabFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // The position must lie inside fragment.pages.
        return fragment.pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // DO NOTHING
    }

    @Override
    public int getCount() {
        return fragment.pages.size();
    }
}
