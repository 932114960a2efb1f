// Stand-in for MPAndroidChart (not served by any registry), written from the app's calls to it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * A data set drawn against the x and y axes of a bar or line chart.
 */
public interface IBarLineScatterCandleBubbleDataSet<T extends Entry> extends IDataSet<T> {
}
