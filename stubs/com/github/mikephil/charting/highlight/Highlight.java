// Stand-in for MPAndroidChart (not served by any registry), written from the app's calls to it.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.components.YAxis;

/**
 * One highlighted value: its x and y, the index of its data set in the chart data, and the
 * y axis that data set is drawn against. In a pie chart x is the index of the slice.
 */
public class Highlight {

    private final float x;
    private final float y;
    private final int dataSetIndex;
    private final YAxis.AxisDependency axis;

    public Highlight(float x, float y, int dataSetIndex, YAxis.AxisDependency axis) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
        this.axis = axis;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public YAxis.AxisDependency getAxis() {
        return axis;
    }

    /** Two highlights are the same value when they name the same x in the same data set. */
    public boolean equalTo(Highlight h) {
        return h != null && h.dataSetIndex == dataSetIndex && h.x == x;
    }
}
