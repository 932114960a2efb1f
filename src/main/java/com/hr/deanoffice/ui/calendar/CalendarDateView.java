package com.hr.deanoffice.ui.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Month pager with 1000 pages: page 500 is the month set by setYear / setMouth (today's month by
 * default) and each other page a month before or after it; each page is a six-row
 * {@link CalendarView}. The first shown page selects today (or the sort cell given by setSort);
 * turning to another page selects that page's cell and tells the item click listener. A new page
 * or selection tells the top view change listener.
 */
public class CalendarDateView extends ViewPager implements CalendarTopView {

    private static final int CENTER = 500;

    private final HashMap<Integer, CalendarView> views = new HashMap<>();
    private final LinkedList<CalendarView> cache = new LinkedList<>();
    private CaledarAdapter adapter;
    private CalendarView.OnItemClickListener onItemClickListener;
    private CaledarTopViewChangeListener topViewChangeListener;
    private int year;
    private int mouth;
    private int sort = -1;
    private int sign;
    private int itemHeight;

    public CalendarDateView(Context context) {
        this(context, null);
    }

    public CalendarDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int[] ymd = CalendarUtil.getYMD(new java.util.Date());
        year = ymd[0];
        mouth = ymd[1];
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                CalendarView view = views.get(position);
                if (onItemClickListener != null && view != null && !view.getData().isEmpty()) {
                    Object[] select = view.getSelect();
                    onItemClickListener.onItemClick((View) select[0], (Integer) select[1], (CalendarBean) select[2]);
                }
                if (topViewChangeListener != null) {
                    topViewChangeListener.onLayoutChange(CalendarDateView.this);
                }
            }
        });
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMouth(int mouth) {
        this.mouth = mouth;
    }

    /** The cell selected on the first page instead of today. */
    public void setSort(int sort) {
        this.sort = sort;
    }

    /** The mode the caller picks dates in (e.g. 10 for a schedule's start and end). */
    public void setSign(int sign) {
        this.sign = sign;
    }

    public int getSign() {
        return sign;
    }

    public void setOnItemClickListener(CalendarView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
        for (CalendarView view : views.values()) {
            view.setOnItemClickListener(listener);
        }
    }

    /** Sets the cell builder and shows the first page. */
    public void setAdapter(CaledarAdapter adapter) {
        this.adapter = adapter;
        setAdapter(new MonthPagerAdapter());
        initData();
    }

    /** Goes back, without animation, to the first page. */
    public void initData() {
        setCurrentItem(CENTER, false);
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /** {year, month} shown at the page. */
    private int[] monthAt(int position) {
        int index = year * 12 + (mouth - 1) + (position - CENTER);
        return new int[]{index / 12, index % 12 + 1};
    }

    /**
     * Shows the month of (year, month) and selects the cell at the position in it; the page
     * argument is the caller's own page and is not used here.
     */
    public void update(int cell, int year, int month, int page) {
        int position = CENTER + (year * 12 + month - 1) - (this.year * 12 + mouth - 1);
        if (position != getCurrentItem()) {
            setCurrentItem(position, false);
        }
        CalendarView view = views.get(position);
        if (view != null) {
            view.setSelectPosition(cell);
        }
        if (topViewChangeListener != null) {
            topViewChangeListener.onLayoutChange(this);
        }
    }

    @Override
    public int[] getCurrentSelectPositon() {
        CalendarView view = views.get(getCurrentItem());
        return view == null ? new int[4] : view.getSelectPostion();
    }

    @Override
    public int getItemHeight() {
        return itemHeight;
    }

    @Override
    public void setCaledarTopViewChangeListener(CaledarTopViewChangeListener listener) {
        this.topViewChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = 0;
        View child = getChildAt(0);
        if (child instanceof CalendarView) {
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = child.getMeasuredHeight();
            itemHeight = ((CalendarView) child).getItemHeight();
        }
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    private class MonthPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 1000;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            CalendarView view = cache.isEmpty() ? new CalendarView(container.getContext(), 6) : cache.removeFirst();
            view.setRow(6);
            view.setAdapter(adapter);
            view.setOnItemClickListener(onItemClickListener);
            int[] ym = monthAt(position);
            List<CalendarBean> days = CalendarFactory.getMonthOfDayList(ym[0], ym[1]);
            boolean first = position == CENTER;
            view.setSortSelect(first && sort >= 0 ? sort : CalendarUtil.getDayOfWeek(ym[0], ym[1], 1) - 1);
            view.setData(days, first && sort < 0);
            container.addView(view);
            views.put(position, view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            cache.addLast((CalendarView) object);
            views.remove(position);
        }
    }
}
