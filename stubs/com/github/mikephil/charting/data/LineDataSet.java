// Stand-in for MPAndroidChart (not served by any registry), written from the app's calls to it.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.List;

/**
 * A labelled line through its entries, with a circle at each entry and optionally the area
 * below the line filled.
 */
public class LineDataSet extends BaseDataSet<Entry> implements IBarLineScatterCandleBubbleDataSet<Entry> {

    /** How the points are joined. */
    public enum Mode {
        /** Straight segments from point to point. */
        LINEAR
    }

    private float lineWidth = 1f;
    private int circleColor = 0xFF333333;
    private float circleRadius = 4f;
    private boolean drawFilled = false;
    private int fillColor = 0xFF8CEAFF;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** Line width in dp. */
    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    /** Circle radius in dp. */
    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
