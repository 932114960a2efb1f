package com.hr.deanoffice.ui.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A grid of day cells, seven to a row: a month (six rows) or a week (one row). The cells come from
 * the {@link CaledarAdapter}. One cell is selected (its view is set selected): today when the grid
 * shows today, else the cell at the sort-select index; a tap selects the tapped cell and tells the
 * {@link OnItemClickListener}.
 */
public class CalendarView extends ViewGroup {

    /** A tap on a day cell, or the selection a pager reports when its page changes. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, CalendarBean bean);
    }

    private int row;
    private CaledarAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private final List<CalendarBean> data = new ArrayList<>();
    private int selectPosition = -1;
    private int sortSelect;
    private int itemWidth;
    private int itemHeight;

    public CalendarView(Context context, int row) {
        super(context);
        this.row = row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    /** The cell selected when the grid does not hold today. */
    public void setSortSelect(int index) {
        this.sortSelect = index;
    }

    public void setAdapter(CaledarAdapter adapter) {
        this.adapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Shows the days; with isToday, today's cell (when present) is selected, otherwise the
     * sort-select cell.
     */
    public void setData(List<CalendarBean> days, boolean isToday) {
        data.clear();
        data.addAll(days);
        selectPosition = Math.min(Math.max(sortSelect, 0), Math.max(data.size() - 1, 0));
        if (isToday) {
            Calendar now = Calendar.getInstance();
            for (int i = 0; i < data.size(); i++) {
                CalendarBean b = data.get(i);
                if (b.year == now.get(Calendar.YEAR) && b.moth == now.get(Calendar.MONTH) + 1
                        && b.day == now.get(Calendar.DAY_OF_MONTH) && (b.mothFlag == 0 || row == 1)) {
                    selectPosition = i;
                    break;
                }
            }
        }
        bindCells();
    }

    private void bindCells() {
        if (adapter == null) {
            removeAllViews();
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            View cell = adapter.getView(old, this, data.get(i));
            if (cell != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(cell, i);
            }
            final int position = i;
            cell.setSelected(i == selectPosition);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectPosition(position);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position, data.get(position));
                    }
                }
            });
        }
        while (getChildCount() > data.size()) {
            removeViewAt(getChildCount() - 1);
        }
        requestLayout();
    }

    /** Selects the cell at the position, without telling the listener. */
    public void setSelectPosition(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        selectPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    /** {cell view, position, day} of the selected cell. */
    public Object[] getSelect() {
        int p = Math.max(selectPosition, 0);
        return new Object[]{getChildAt(p), p, data.isEmpty() ? null : data.get(p)};
    }

    /** The bounds {left, top, right, bottom} of the selected cell. */
    public int[] getSelectPostion() {
        View cell = getChildAt(Math.max(selectPosition, 0));
        if (cell == null) {
            return new int[4];
        }
        return new int[]{cell.getLeft(), cell.getTop(), cell.getRight(), cell.getBottom()};
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public List<CalendarBean> getData() {
        return data;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        itemWidth = width / 7;
        itemHeight = itemWidth;
        if (getChildCount() > 0) {
            View first = getChildAt(0);
            LayoutParams lp = first.getLayoutParams();
            if (lp != null && lp.height > 0) {
                itemHeight = lp.height;
            }
        }
        int cellW = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
        int cellH = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellW, cellH);
        }
        setMeasuredDimension(width, itemHeight * row);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int left = (i % 7) * itemWidth;
            int top = (i / 7) * itemHeight;
            getChildAt(i).layout(left, top, left + itemWidth, top + itemHeight);
        }
    }
}
