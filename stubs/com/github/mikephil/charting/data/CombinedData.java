// Stand-in for MPAndroidChart (not served by any registry), written from the app's calls to it.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.ArrayList;

/**
 * Bar data and line data shown in one chart. Its sets are the bar sets followed by the line
 * sets; a highlight's data set index counts in that order.
 */
public class CombinedData extends ChartData<IBarLineScatterCandleBubbleDataSet<? extends Entry>> {

    private BarData barData;
    private LineData lineData;

    public CombinedData() {
        super();
    }

    public void setData(BarData data) {
        this.barData = data;
        notifyDataChanged();
    }

    public void setData(LineData data) {
        this.lineData = data;
        notifyDataChanged();
    }

    public BarData getBarData() {
        return barData;
    }

    public LineData getLineData() {
        return lineData;
    }

    /** Removes the set from the bar or line data that holds it. */
    @Override
    public boolean removeDataSet(IBarLineScatterCandleBubbleDataSet<? extends Entry> d) {
        boolean removed = false;
        if (d instanceof IBarDataSet && barData != null) {
            removed = barData.removeDataSet((IBarDataSet) d);
        } else if (d instanceof LineDataSet && lineData != null) {
            removed = lineData.removeDataSet((LineDataSet) d);
        }
        if (removed) {
            notifyDataChanged();
        }
        return removed;
    }

    @Override
    public void notifyDataChanged() {
        mDataSets = new ArrayList<>();
        if (barData != null) {
            barData.notifyDataChanged();
            mDataSets.addAll(barData.getDataSets());
        }
        if (lineData != null) {
            lineData.notifyDataChanged();
            mDataSets.addAll(lineData.getDataSets());
        }
        super.notifyDataChanged();
    }
}
