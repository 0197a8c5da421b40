/*
 * Builds one guide page for each entry in the activity's guides list, setting the page's
 * foreground and background images from that entry. Pages are cached in a position-keyed map from
 * instantiateItem until destroyItem. The view itself is returned as the page key, so
 * isViewFromObject matches pages by identity.
 */
package com.ralvitix.app.activity;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ralvitix.app.R;

import java.util.HashMap;
import java.util.Map;

class GuidePagerAdapter extends android.support.v4.view.PagerAdapter
{
	GuideActivity guideActivity;

  public GuidePagerAdapter(GuideActivity guideActivity, Context context)
  {

	this.guideActivity = guideActivity;
    this.inflater = LayoutInflater.from(context);
  }

  LayoutInflater inflater;
  /**
   * Views currently attached to the pager, keyed by position. An entry exists from instantiateItem
   * until destroyItem removes it, so it is filled only when the cache has nothing for that
   * position.
   */
  private Map<Integer, View> views = new HashMap<Integer, View>();

  @Override
  public int getItemPosition(Object object) {
    return super.getItemPosition(object);
  }

  @Override
  public Parcelable saveState()
  {
    // Returning null means the adapter keeps no state for the pager to restore later, and
    // restoreState below accordingly does nothing.
    return null;
  }

  @Override
  public Object instantiateItem(View container, int position) {
	  
    View view = this.inflater.inflate(R.layout.activity_guide_item, null);

    if (this.views.get(position) == null) {
      ImageView img = (ImageView)view.findViewById(R.id.guide_item_iv);
      ImageView bg = (ImageView)view.findViewById(R.id.guide_common_bg);
      img.setBackgroundResource(this.guideActivity.guides.get(position).getView());
      bg.setBackgroundResource(this.guideActivity.guides.get(position).getViewBg());

      // Only the page at position 3 gets the click handler that jumps to MainScreen; the other
      // guide images do not react to taps.
      if (position == 3) {
        img.setOnClickListener(new GuideStartClickListener(this));
      }

      this.views.put(Integer.valueOf(position), view);
    }

    ((ViewPager)container).addView(this.views.get(Integer.valueOf(position)));
    return this.views.get(position);
  }

  @Override
  public void restoreState(Parcelable parcelable, ClassLoader loader)
  {
  }

  @Override
  public void startUpdate(View container)
  {
  }

  @Override
  public void destroyItem(View container, int position, Object object)
  {
    ((ViewPager)container).removeView(this.views.get(Integer.valueOf(position)));
    // Dropping the entry lets the next instantiateItem for this position rebuild the page and its
    // images.
    this.views.remove(Integer.valueOf(position));
  }

  @Override
  public boolean isViewFromObject(View view, Object object)
  {
    return view == object;
  }

  @Override
  public int getCount() {
    // The page count follows the activity's guides list, which instantiateItem also indexes by
    // position.
    return this.guideActivity.guides.size();
  }

  @Override
  public void finishUpdate(View container)
  {
  }
}
