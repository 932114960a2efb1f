/*
 * Shows a calendar as a swipeable strip of one-week pages, using a ViewPager with a fixed 1000
 * pages that starts on page 500. An inner PagerAdapter builds each page as a one-row CalendarView.
 * Destroyed pages go into a reuse queue, and a position-to-view map tracks the live ones. When a
 * page is selected, that page's current selection goes to the item-click listener and the top-view
 * listener is told the layout changed. The pager's height follows its first child's measured
 * height.
 */
package com.hr.deanoffice.ui.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hr.deanoffice.R;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;

public class CalendarDateView2 extends ViewPager implements CalendarTopView {
	/**
	 * Live pages keyed by pager position. instantiateItem adds entries and destroyItem removes
	 * them, so a position with no live page gives null.
	 */
	HashMap<Integer, CalendarView> views = new HashMap<>();

	/**
	 * destroyItem queues removed pages here, and instantiateItem reuses them first-in first-out
	 * before it makes a new CalendarView.
	 */
	private LinkedList<CalendarView> cache = new LinkedList<>();
	private CaledarTopViewChangeListener mCaledarLayoutChangeListener;
	private CaledarAdapter mAdapter;
	private CalendarView.OnItemClickListener onItemClickListener;
	private int currentPosition = 0;
	/**
	 * Starts at 500 and moves by one whenever the scrolled position goes up or down.
	 */
	private int indexcount = 500;
	private int MAXCOUNT = 6;
	private int row = 6;

	public CalendarDateView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.calendarView);
		// Reads the first attribute of the calendarView styleable, with 6 as the default.
		row = typedArray.getInteger(0, 6);
		typedArray.recycle();
		init();
	}

	/**
	 * Set in onMeasure from the first child's item height; it is 0 until a page has been measured.
	 */
	private int calendarItemHeight = 0;

	@Override
	public int getItemHeight() {
		return calendarItemHeight;
	}

	@Override
	public int[] getCurrentSelectPositon() {
		// Falls back to the first child when the current position has no mapped page, and to an
		// all-zero array of four when there is no child.
		CalendarView calendarView = views.get(getCurrentItem());
		if (calendarView == null) {
			calendarView = (CalendarView) getChildAt(0);
		}
		if (calendarView != null)
			return calendarView.getSelectPostion();
		return new int[4];
	}

	private void init() {
		// Today's date is read once here, so every page is built from the year and month at
		// construction time.
		int[] YMD = CalendarUtil.getYMD(new Date());
		setAdapter(new PagerAdapter() {
			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public int getCount() {
				return 1000;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
				// The detached page goes to the reuse queue and leaves the live map, so the map
				// only holds pages still in the container.
				cache.addLast((CalendarView) object);
				views.remove(position);
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				CalendarView weekView = null;
				if (!cache.isEmpty()) {
					weekView = cache.removeFirst();
				} else {
					weekView = new CalendarView(container.getContext(), 1);
				}
				// The listener and adapter are set on every instantiation because a reused page
				// may still hold values from before these fields changed.
				weekView.setOnItemClickListener(onItemClickListener);
				weekView.setAdapter(mAdapter);
				weekView.setRow(1);
				weekView.setSortSelect(0x01);
				// page 500 holds the current week; other pages are offsets in weeks from it
				weekView.setData(CalendarFactory.getWeekOfDayList(YMD[0], YMD[1], position - 500), position == 500);
				container.addView(weekView);
				views.put(position, weekView);
				return weekView;
			}
		});
		addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				super.onPageSelected(position);
				if (onItemClickListener != null) {
					// The result of getSelect is read as view, position and bean, in that order.
					Object[] obj = views.get(position).getSelect();
					onItemClickListener.onItemClick((View) obj[0], (Integer) obj[1], (CalendarBean) obj[2]);
				}
				if (mCaledarLayoutChangeListener != null) {
					mCaledarLayoutChangeListener.onLayoutChange(CalendarDateView2.this);
				}
			};
		});
	}

	public void initData() {
		// Jumps without animation to the middle page, then asks the pager to refresh.
		setCurrentItem(500, false);
		getAdapter().notifyDataSetChanged();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// super measures the children first, so the first child's measured height is ready here;
		// with no child the height stays 0.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int height = 0;
		PagerAdapter adapter = getAdapter();
		if (adapter != null) {
			CalendarView view = (CalendarView) getChildAt(0);
			if (view != null) {
				height = view.getMeasuredHeight();
				calendarItemHeight = view.getItemHeight();
			}
		}
		setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		super.onPageScrolled(position, positionOffset, positionOffsetPixels);
		// Example: when the reported position goes from 500 to 501, indexcount rises by one; a
		// repeat of the same position leaves it unchanged.
		if (position > currentPosition) {
			indexcount++;
			currentPosition = position;
		} else if (position < currentPosition) {
			indexcount--;
			currentPosition = position;
		}
	}

	/**
	 * Overloads the pager's own setAdapter: it stores the cell adapter for pages built from now on
	 * and resets the pager to page 500.
	 */
	public void setAdapter(CaledarAdapter adapter) {
		mAdapter = adapter;
		initData();
	}

	@Override
	public void setCaledarTopViewChangeListener(CaledarTopViewChangeListener l) {
		mCaledarLayoutChangeListener = l;
	}

	public void setOnItemClickListener(CalendarView.OnItemClickListener l) {
		this.onItemClickListener = l;
	}

}
