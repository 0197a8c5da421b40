package com.ralvitix.app.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * ViewPager that advances pages on a timer through a Handler and can hand edge swipes to its
 * parent or wrap around.
 */
public class AutoScrollViewPager extends ViewPager {

	/**
	 * do nothing when sliding at the last or first item
	 * */
	public static final int SLIDE_BORDER_MODE_NONE = 0;
	/**
	 * cycle when sliding at the last or first item
	 * */
	public static final int SLIDE_BORDER_MODE_CYCLE = 1;
	/**
	 * deliver the event to the parent when sliding at the last or first item
	 * */
	public static final int SLIDE_BORDER_MODE_TO_PARENT = 2;

	private static final int SCROLL_WHAT = 0;
	private Handler handler;
	/**
	 * Delay in milliseconds between automatic page moves; it is read again every time the next
	 * move is scheduled.
	 */
	long interval=1500;
	/** do scroll: next or previous */
	private int direction = 1;
	/** whether automatic cycle when reaching the last or first item */
	private boolean cycle = true;
	/** whether stop auto scroll when touching, default is true */
	private boolean stopScrollWhenTouch = true;
	/**
	 * sliding mode when reaching the last or first item the mode can be
	 * SLIDE_BORDER_MODE_NONE / SLIDE_BORDER_MODE_CYCLE /
	 * SLIDE_BORDER_MODE_TO_PARENT, default is SLIDE_BORDER_MODE_NONE
	 * */
	private int slideBorderMode = SLIDE_BORDER_MODE_NONE;
	/** whether animating when auto scroll at the last or first item */
	private boolean borderAnimation = true;

	/** indicate whether in auto scrolling state */
	private boolean scrolling = false;
	/** indicate whether in touching state */
	private boolean touching = false;

	/** scroller to replacing the original one in ViewPager */
	private SpeedScroller scroller = null;

	public AutoScrollViewPager(Context context) {
		super(context);
		init();
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Removing pending messages first keeps at most one scroll message queued, so repeated starts
	 * never stack timers.
	 */
	void scheduleScroll(long delay) {
		handler.removeMessages(SCROLL_WHAT);
		handler.sendEmptyMessageDelayed(SCROLL_WHAT, delay);
	}

	@SuppressWarnings("unused")
	private void init() {
		handler = new AutoScrollHandler(this);
		replaceScroller();
	}

	/**
	 * Swaps ViewPager's private scroller through reflection using the field names "mScroller" and
	 * "sInterpolator". If lookup fails the exception is only printed, scroller stays null, and setScrollDurationFactor
	 * will then throw.
	 */
	private void replaceScroller() {
		try {
			Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
			scrollerField.setAccessible(true);
			Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
			interpolatorField.setAccessible(true);
			
			scroller = new SpeedScroller(getContext(),
					(Interpolator) interpolatorField.get(null));
			scrollerField.set(this, scroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void startAutoScroll() {
		scrolling = true;
		scheduleScroll(interval);
	}

	public int getDirection() {
		// Any nonzero direction counts as forward (1); only 0 moves backwards.
		return (direction == 0 ? 0 : 1);
	}

	public long getInterval() {
		return interval;
	}

	public int getSlideBorderMode() {
		return slideBorderMode;
	}

	/**
	 * Clearing the flag also stops the handler from rescheduling a scroll after the current
	 * message runs.
	 */
	public void stopAutoScroll() {
		scrolling = false;
		handler.removeMessages(SCROLL_WHAT);
	}

	public void scrollToNextItem() {
		PagerAdapter adapter = getAdapter();
		int currentItem = getCurrentItem();
		if (adapter != null) {
			int count = adapter.getCount();
			// With zero or one page there is nothing to move to, so the method returns early.
			if (count > 1) {
			} else {
				return;
			}
			int nextItem = (direction == 0) ? currentItem - 1 : currentItem + 1;
			// Stepping past either end wraps to the opposite end only when cycle is set; otherwise
			// the pager stays where it is.
			if (nextItem < 0) {
				if (cycle) {
					setCurrentItem(count-1, borderAnimation); // cycle
				}
			} else if (nextItem == count) {
				if (cycle) {
					setCurrentItem(0, borderAnimation);
				}
			} else {
				setCurrentItem(nextItem, true);
			}
		}
	}

	private float touchX = 0f, downX = 0f;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Auto scrolling pauses on touch-down only while it is running, and resumes on touch-up
		// only when this touch paused it.
		if (stopScrollWhenTouch) {
			if ((ev.getAction() == MotionEvent.ACTION_DOWN) && scrolling) {
				touching = true;
				stopAutoScroll();
			} else if (ev.getAction() == MotionEvent.ACTION_UP && touching) {
				touching = false;
				startAutoScroll();
			}
		}

		if (slideBorderMode == SLIDE_BORDER_MODE_TO_PARENT
				|| slideBorderMode == SLIDE_BORDER_MODE_CYCLE) {
			touchX = ev.getX();
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				downX = touchX;
			}
			int currentItem = getCurrentItem();
			PagerAdapter adapter = getAdapter();
			int pageCount = (adapter == null) ? 0 : adapter.getCount();
			// True when the finger is at the first page moving right, or at the last page moving
			// left, measured from the down position.
			if ((currentItem == 0 && downX <= touchX)
					|| (currentItem == pageCount - 1 && downX >= touchX)) {
				if (slideBorderMode == SLIDE_BORDER_MODE_TO_PARENT) {
					getParent().requestDisallowInterceptTouchEvent(false);
				} else {
					if (pageCount > 1) {
						// Jumps to the mirror page: with 5 pages, page 0 goes to 4 and page 4 goes
						// to 0.
						setCurrentItem(pageCount - currentItem - 1,
								borderAnimation);
					}
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				return super.onTouchEvent(ev);
			}
		}
		// Every other touch keeps the parent from intercepting, so swipes stay inside this pager.
		getParent().requestDisallowInterceptTouchEvent(true);
		return super.onTouchEvent(ev);
	}

	public void setBorderAnimation(boolean borderAnimation) {
		this.borderAnimation = borderAnimation;
	}

	public void setCycle(boolean cycle) {
		this.cycle = cycle;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	/**
	 * set the factor by which the duration of sliding animation will change
	 * while swiping
	 * */
	public void setScrollDurationFactor(double scrollFactor) {
		scroller.setScrollFactor(scrollFactor);
	}

	public void setSlideBorderMode(int slideBorderMode) {
		this.slideBorderMode = slideBorderMode;
	}

	public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
		this.stopScrollWhenTouch = stopScrollWhenTouch;
	}

	/**
	 * Holds only a weak reference, so a queued message does not keep a detached pager alive.
	 */
	private static class AutoScrollHandler extends Handler {
		private WeakReference<AutoScrollViewPager> ref;

		public AutoScrollHandler(AutoScrollViewPager viewPager) {
			ref = new WeakReference<AutoScrollViewPager>(viewPager);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (ref == null || ref.get() == null)
				return;
			AutoScrollViewPager viewPager = ref.get();
			switch (msg.what) {
			case SCROLL_WHAT:
				viewPager.scrollToNextItem();
				// The timer re-arms itself only while scrolling is on, which makes it a repeating
				// loop until stopAutoScroll.
				if (viewPager.scrolling) {
					viewPager.scheduleScroll(viewPager.interval);
				}
				break;
			default:
				break;
			}
		}
	}
}
