/*
 * Shows a banner of FocusPic entries in an AutoScrollViewPager with a row of dot indicators.
 * setFocusPic copies a new list into focusPics and shownPics, and initViews then picks a
 * single-image adapter or a gallery adapter with up to five dots. Auto-scroll then restarts with a
 * 5000 interval. Until a list is set, resetFocusPics leaves one placeholder entry, so the banner
 * starts in single-image mode. The ResponseListener callbacks are empty.
 */
package com.ralvitix.app.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvitix.app.R;
import com.ralvitix.app.response.FocusPic;
import com.ralvitix.app.util.DensityUtil;
import com.base.net.NetworkError;
import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;
import org.zalrefen.request.ResponseListener;

import java.util.ArrayList;
import java.util.List;

public class GelleryPicView extends RelativeLayout implements ResponseListener {
	private ViewGroup dotContainer;
	private ImageView dotImage;
	List<FocusPic> focusPics = new ArrayList<FocusPic>();
	List<FocusPic> shownPics = new ArrayList<FocusPic>();
	ImageView[] dotImages;
	private final String mainTag = "MAIN_TAG";
	private GalleryPagerAdapter adapter = null;
	Context context;
	int pageCount = 1;
	public AutoScrollViewPager viewPager;
	PageSelectListener clickListener;
	private View rootView;

	public GelleryPicView(Context context) {
		super(context);
	}

	public GelleryPicView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		rootView = LayoutInflater.from(context).inflate(
				R.layout.include_banner_layout, this, false);

		viewPager = (AutoScrollViewPager) rootView.findViewById(R.id.view_pager);
		dotContainer = (ViewGroup) rootView.findViewById(R.id.dot_container);
		addView(rootView);
		resetFocusPics();
	}

	class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float offset,
				int offsetPixels) {
			// The position taken modulo pageCount picks the large dot, and the rest get the small
			// drawable. For example, with pageCount 5, position 7 lights dot 2. This runs on every
			// scroll frame, not only on selection.
			for (int index = 0; index < pageCount; index++) {
				if (position % pageCount == index) {
					dotImages[index].setBackgroundResource(R.drawable.dot_big);
				} else {
					dotImages[index].setBackgroundResource(R.drawable.dot_small);
				}
			}
		}

		@Override
		public void onPageSelected(int position) {
		}
	}

	private void initViews() {
		// With eight pictures, pageCount is 5 while dotImages has 8 slots, of which only the first
		// five are filled. An empty list gives pageCount 0, which takes the gallery branch with no
		// dots.
		pageCount = focusPics.size() <= 5 ? focusPics.size() : 5;
		dotImages = new ImageView[focusPics.size()];
		// A single picture uses a plain adapter with no dots and no page listener; those of an
		// earlier list of several pictures go.
		if (pageCount == 1) {
			viewPager
					.setAdapter(new SingleImageAdapter(this, context));
			dotContainer.removeAllViews();
			viewPager.setOnPageChangeListener(null);
		} else {
			adapter = null;
			adapter = new GalleryPagerAdapter(
					this, context);
			viewPager.setAdapter(adapter);
			// Old dots are dropped before new ones are added, so a second call with a new list
			// does not stack indicators.
			dotContainer.removeAllViewsInLayout();
			for (int i = 0; i < pageCount; i++) {
				dotImage = new ImageView(context);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						DensityUtil.dip2px(this.getContext(), 8.0F),
						DensityUtil.dip2px(this.getContext(), 8.0F));
				params.setMargins(DensityUtil.dip2px(this.getContext(), 5.0F), 0,
						DensityUtil.dip2px(this.getContext(), 5.0F), 0);
				dotImage.setLayoutParams(params);
				dotImages[i] = dotImage;
				if (i == 0) {
					dotImages[i].setBackgroundResource(R.drawable.dot_big);
				} else {
					dotImages[i].setBackgroundResource(R.drawable.dot_small);
				}
				dotContainer.addView(dotImages[i]);
			}
			viewPager.setOnPageChangeListener(new PageChangeListener());
		}
	}

	/**
	 * The placeholder url is "1". Because focusPics holds one entry after construction,
	 * startAutoScroll does nothing until a longer list arrives.
	 */
	public void resetFocusPics() {
		focusPics.clear();
		FocusPic focusPic = new FocusPic();
		focusPic.setUrl("1");
		focusPics.add(focusPic);
	}

	@Override
	public void onSuccess(ApiRequest request, ApiResponse<?> responseSet) {
	}

	public void startAutoScroll() {
		if (focusPics.size() > 1) {
			viewPager.startAutoScroll();
		}
	}

	public void stopAutoScroll() {
		if (focusPics.size() > 1) {
			viewPager.stopAutoScroll();
		}
	}

	@Override
	public void onFailure(ApiRequest request, NetworkError error) {
		
		
	}

	/**
	 * Auto-scroll stops before the lists and adapter change. The caller's list is copied, so later
	 * changes to it do not reach the banner.
	 */
	public void setFocusPic(List<FocusPic> focusPics) {
		this.stopAutoScroll();
		this.focusPics.clear();
		this.focusPics.addAll(focusPics);
		this.shownPics.clear();
		this.shownPics.addAll(this.focusPics);
		initViews();
		// The interval is set after initViews and before startAutoScroll, so the first scheduled
		// scroll already waits 5000.
		viewPager.setInterval(5000);
		this.startAutoScroll();

	}
	
	public void setOnPageChangeClickListener(PageSelectListener listener){
		this.clickListener=listener;
	}
}
