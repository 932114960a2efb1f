// Stand-in for MPAndroidChart (not served by any registry), written from the app's calls to it.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The slices of a pie chart.
 */
public class PieDataSet extends BaseDataSet<PieEntry> {

    /** Where a slice's value text goes. */
    public enum ValuePosition {
        /** On the slice itself. */
        INSIDE_SLICE,
        /** Beside the pie, joined to the slice by a short line. */
        OUTSIDE_SLICE
    }

    private float sliceSpace = 0f;
    private float selectionShift = 12f;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    private int valueLineColor = 0xFF000000;
    private float valueLinePart1OffsetPercentage = 75f;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /** The gap left between slices, in dp. */
    public void setSliceSpace(float space) {
        this.sliceSpace = Math.max(0f, space);
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    /** How far a highlighted slice moves out of the pie, in dp. */
    public void setSelectionShift(float shift) {
        this.selectionShift = shift;
    }

    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }

    public void setYValuePosition(ValuePosition position) {
        this.yValuePosition = position;
    }

    public int getValueLineColor() {
        return valueLineColor;
    }

    public float getValueLinePart1OffsetPercentage() {
        return valueLinePart1OffsetPercentage;
    }

    /** Where the line to an outside value text starts, in percent of the pie radius. */
    public void setValueLinePart1OffsetPercentage(float percent) {
        this.valueLinePart1OffsetPercentage = percent;
    }

    /** Colour of the line joining an outside value text to its slice. */
    public void setValueLineColor(int color) {
        this.valueLineColor = color;
    }
}
