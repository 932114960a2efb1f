// Stand-in for MPAndroidChart (not served by any registry), written from the app's calls to it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;

/**
 * A chart of bars and lines over the same x axis.
 */
public class CombinedChart extends BarLineChartBase<CombinedData> {

    /** The kinds of data a combined chart draws; the order given decides what lies on top. */
    public enum DrawOrder {
        BAR, LINE
    }

    private DrawOrder[] mDrawOrder = {DrawOrder.BAR, DrawOrder.LINE};

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CombinedData getCombinedData() {
        return mData;
    }

    /** Draws the kinds in this order, the first one at the bottom. */
    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) {
            mDrawOrder = order;
        }
    }

    @Override
    protected boolean barsFirst() {
        for (DrawOrder o : mDrawOrder) {
            if (o == DrawOrder.BAR) {
                return true;
            }
            if (o == DrawOrder.LINE) {
                return false;
            }
        }
        return true;
    }

    private boolean draws(DrawOrder kind) {
        for (DrawOrder o : mDrawOrder) {
            if (o == kind) {
                return true;
            }
        }
        return false;
    }

    /** Bars, when the draw order has them. */
    @Override
    protected BarData getBarDataToDraw() {
        return mData == null || !draws(DrawOrder.BAR) ? null : mData.getBarData();
    }

    /** Lines, when the draw order has them. */
    @Override
    protected LineData getLineDataToDraw() {
        return mData == null || !draws(DrawOrder.LINE) ? null : mData.getLineData();
    }
}
