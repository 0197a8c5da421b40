/*
 * Fragment-state pager adapter that creates a new ImageDetailFragment for each contract, passing
 * in that contract's key.
 */
package com.ralvitix.app.activity;

import android.support.v4.app.Fragment;

import com.ralvitix.app.image.ImageDetailFragment;
import com.ralvitix.app.response.ContractList;

import java.util.List;

class ImagePagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter
{
	ImagePagerActivity imagePagerActivity;
  List<ContractList> contracts;

  public ImagePagerAdapter(ImagePagerActivity imagePagerActivity, android.support.v4.app.FragmentManager fm, List contracts)
  {
	super(fm);
	this.imagePagerActivity = imagePagerActivity;
	this.contracts = contracts;
  }

  @Override
  public Fragment getItem(int position)
  {
    return ImageDetailFragment.newInstance(this.contracts.get(position).getKey());
  }

  @Override
  public int getCount() {
    // A null contract list is treated as empty, giving zero pages, so getItem is never asked to
    // index into it.
    return this.contracts == null ? 0 : this.contracts.size();
  }
}
