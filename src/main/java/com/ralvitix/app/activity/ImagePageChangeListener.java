/*
 * Keeps the image pager's counter text in step with the selected page.
 */
package com.ralvitix.app.activity;

import com.ralvitix.app.R;

class ImagePageChangeListener
  implements android.support.v4.view.ViewPager.OnPageChangeListener
{
	ImagePagerActivity imagePagerActivity;
  ImagePageChangeListener(ImagePagerActivity imagePagerActivity) {
	  this.imagePagerActivity = imagePagerActivity;
}
@Override
public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public void onPageSelected(int position)
  {
    // The position is zero-based, so the counter shows position + 1 out of the adapter's count.
    // Selecting the third of five images passes 3 and 5 into the image_pager_indicator string.
    String text = imagePagerActivity.getString(R.string.image_pager_indicator, new Object[] { Integer.valueOf(position + 1), Integer.valueOf(imagePagerActivity.pager.getAdapter().getCount()) });

    imagePagerActivity.pageCounter.setText(text);
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
  }
}
