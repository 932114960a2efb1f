// Stand-in for MPAndroidChart (not served by any registry), written from the app's calls to it.
package com.github.mikephil.charting.data;

/**
 * The line sets of a chart.
 */
public class LineData extends ChartData<LineDataSet> {

    public LineData() {
        super();
    }
}
