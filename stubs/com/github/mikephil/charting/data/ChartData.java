// Stand-in for MPAndroidChart (not served by any registry), written from the app's calls to it.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The data sets one chart shows, with their value ranges. The value-text setters apply to every
 * set it holds at the time of the call.
 */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    protected List<T> mDataSets;

    private float yMinLeft, yMaxLeft, yMinRight, yMaxRight, xMin, xMax;
    private boolean hasLeft, hasRight, hasX;

    public ChartData() {
        mDataSets = new ArrayList<>();
    }

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets != null ? dataSets : new ArrayList<T>();
        notifyDataChanged();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>();
        if (dataSets != null) {
            for (T set : dataSets) {
                mDataSets.add(set);
            }
        }
        notifyDataChanged();
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return getDataSets().size();
    }

    /** The set at this index, or null when there is none. */
    public T getDataSetByIndex(int index) {
        List<T> sets = getDataSets();
        if (index < 0 || index >= sets.size()) {
            return null;
        }
        return sets.get(index);
    }

    public void addDataSet(T d) {
        if (d == null) {
            return;
        }
        mDataSets.add(d);
        notifyDataChanged();
    }

    /** Removes the set; false when it was not part of this data. */
    public boolean removeDataSet(T d) {
        if (d == null) {
            return false;
        }
        boolean removed = mDataSets.remove(d);
        if (removed) {
            notifyDataChanged();
        }
        return removed;
    }

    /** Recomputes the value ranges after sets or entries changed. */
    public void notifyDataChanged() {
        hasLeft = hasRight = hasX = false;
        for (T set : getDataSets()) {
            boolean left = set.getAxisDependency() != YAxis.AxisDependency.RIGHT;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float lo = e.getY();
                float hi = e.getY();
                if (e instanceof BarEntry && ((BarEntry) e).getYVals() != null) {
                    // A stack with negative parts reaches below zero and above its sum.
                    float neg = 0f, pos = 0f;
                    for (float v : ((BarEntry) e).getYVals()) {
                        if (v < 0) neg += v; else pos += v;
                    }
                    lo = neg;
                    hi = pos;
                }
                if (left) {
                    yMinLeft = hasLeft ? Math.min(yMinLeft, lo) : lo;
                    yMaxLeft = hasLeft ? Math.max(yMaxLeft, hi) : hi;
                    hasLeft = true;
                } else {
                    yMinRight = hasRight ? Math.min(yMinRight, lo) : lo;
                    yMaxRight = hasRight ? Math.max(yMaxRight, hi) : hi;
                    hasRight = true;
                }
                xMin = hasX ? Math.min(xMin, e.getX()) : e.getX();
                xMax = hasX ? Math.max(xMax, e.getX()) : e.getX();
                hasX = true;
            }
        }
    }

    /** Whether any entry is drawn against this axis. */
    public boolean hasValues(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? hasRight : hasLeft;
    }

    public float getYMin(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? yMinRight : yMinLeft;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? yMaxRight : yMaxLeft;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : getDataSets()) {
            count += set.getEntryCount();
        }
        return count;
    }

    /** The entry a highlight points at: same data set, same x (the nearest y among equals). */
    public Entry getEntryForHighlight(Highlight h) {
        T set = getDataSetByIndex(h.getDataSetIndex());
        if (set == null) {
            return null;
        }
        Entry found = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX()
                    && (found == null || Math.abs(e.getY() - h.getY()) < Math.abs(found.getY() - h.getY()))) {
                found = e;
            }
        }
        return found;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        for (T set : getDataSets()) {
            set.setValueFormatter(formatter);
        }
    }

    /** Value text size in dp. */
    public void setValueTextSize(float size) {
        for (T set : getDataSets()) {
            set.setValueTextSize(size);
        }
    }

    public void setValueTextColor(int color) {
        for (T set : getDataSets()) {
            set.setValueTextColor(color);
        }
    }

    /** Value text colours used in turn, entry by entry. */
    public void setValueTextColors(List<Integer> colors) {
        for (T set : getDataSets()) {
            set.setValueTextColors(colors);
        }
    }

    public void setValueTypeface(Typeface typeface) {
        for (T set : getDataSets()) {
            set.setValueTypeface(typeface);
        }
    }

    public void setDrawValues(boolean enabled) {
        for (T set : getDataSets()) {
            set.setDrawValues(enabled);
        }
    }
}
