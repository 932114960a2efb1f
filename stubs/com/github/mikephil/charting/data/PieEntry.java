// Stand-in for MPAndroidChart (not served by any registry), written from the app's calls to it.
package com.github.mikephil.charting.data;

/**
 * One pie slice: its value and its label. The app's build took a third argument, which callers
 * set to true only for slices that are a large enough share of the whole to have room for their
 * text; the pie chart draws the value and label only on those slices.
 */
public class PieEntry extends Entry {

    private final String label;
    private final boolean drawText;

    public PieEntry(float value, String label) {
        this(value, label, true);
    }

    public PieEntry(float value, String label, boolean drawText) {
        super(0f, value);
        this.label = label;
        this.drawText = drawText;
    }

    public String getLabel() {
        return label;
    }

    public float getValue() {
        return getY();
    }

    /** Whether the slice's value and label are drawn on it. */
    public boolean isDrawText() {
        return drawText;
    }
}
