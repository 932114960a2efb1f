// Stand-in for MPAndroidChart (not served by any registry), written from the app's calls to it.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * What the x and y axes share: label formatter, range, label spacing, grid lines and axis line.
 * A minimum or maximum that is not set follows the data.
 */
public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter valueFormatter;
    private boolean drawGridLines = true;
    private int gridColor = Color.rgb(220, 220, 220);
    private float axisLineWidth = 1f;
    private int axisLineColor = Color.GRAY;
    private boolean customMinimum, customMaximum;
    private float axisMinimum, axisMaximum;
    private boolean granularityEnabled;
    private float granularity = 1f;
    private int labelCount = 6;
    private boolean forceLabels;
    private float spaceMax;

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** Makes the labels of this axis; null goes back to plain numbers. */
    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public int getGridColor() {
        return gridColor;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    /** Axis line width in dp. */
    public void setAxisLineWidth(float width) {
        this.axisLineWidth = width;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public boolean isAxisMinCustom() {
        return customMinimum;
    }

    public boolean isAxisMaxCustom() {
        return customMaximum;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** Fixes the lower end of the axis. */
    public void setAxisMinimum(float min) {
        this.customMinimum = true;
        this.axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Fixes the upper end of the axis. */
    public void setAxisMaximum(float max) {
        this.customMaximum = true;
        this.axisMaximum = max;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public float getGranularity() {
        return granularity;
    }

    /** Labels are never closer together than this. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    /** How many labels the axis shows; force puts exactly that many evenly from end to end. */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = Math.max(2, count);
        this.forceLabels = force;
    }

    public float getSpaceMax() {
        return spaceMax;
    }

    /** Extra room added past the largest value, in axis units. */
    public void setSpaceMax(float space) {
        this.spaceMax = space;
    }
}
