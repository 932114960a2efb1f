// Stand-in for MPAndroidChart (not served by any registry), written from the app's calls to it.
package com.github.mikephil.charting.data;

/**
 * One bar. A bar made from several values is stacked: its y is the sum of the values and each
 * value is drawn as one segment, in order from the base upwards.
 */
public class BarEntry extends Entry {

    private final float[] yVals;

    public BarEntry(float x, float y) {
        super(x, y);
        this.yVals = null;
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        this.yVals = vals;
    }

    /** The stacked values, or null for a plain bar. */
    public float[] getYVals() {
        return yVals;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        if (vals != null) {
            for (float v : vals) {
                sum += v;
            }
        }
        return sum;
    }
}
