/*
 * Popup marker for an MPAndroidChart chart. refreshContent chooses the text for the highlighted
 * entry, and getOffset centers the marker horizontally above the touched point. Non-candle entries
 * in data set 1 show as a count divided by 100. All other non-candle entries show as an amount
 * scaled to a magnitude unit.
 */
package com.hr.deanoffice.ui.view;

import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

public class MyMarkerView extends MarkerView {
    private TextView contentView;

    protected MyMarkerView() {
        super(null, 0);
    }

    //格式化金额
    private String formatAmount(float max_value) {
        // Picks the largest unit the value reaches, divides by it and keeps two decimals. For
        // example, 12,345,678 becomes 1.23 with the ten-million suffix, and 25,000 becomes 2.50
        // with the ten-thousand suffix. Values below 10,000, negatives included, keep the base
        // currency suffix.
        String result = null;
        DecimalFormat dec = new DecimalFormat("###,###,##0.00");
        if (max_value >= 10000000) {
            max_value = max_value / 10000000.0f;
            result = dec.format(max_value) + "千万";
        } else if (max_value < 10000000 && max_value >= 1000000) {
            max_value = max_value / 1000000.0f;
            result = dec.format(max_value) + "百万";
        } else if (max_value < 1000000 && max_value >= 10000f) {
            max_value = max_value / 10000.0f;
            result = dec.format(max_value) + "万";
        } else {
            result = dec.format(max_value) + "元";
        }
        return result;
    }

    @Override
    public MPPointF getOffset() {
        // The negative half-width and full-height offsets place the marker centered horizontally
        // and entirely above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
        } else {
            if (highlight.getDataSetIndex() == 1) {
                // Example: y 12345 becomes 123.45, which is formatted with grouping and no
                // decimals as 123, followed by the count suffix.
                DecimalFormat dec = new DecimalFormat("###,###,##0");
                contentView.setText(String.valueOf(dec.format(e.getY() / 100) + "人次"));
            } else
                contentView.setText(formatAmount(e.getY()));
        }

        // The superclass call comes after the text is set, so the marker is measured and laid out
        // with its new content.
        super.refreshContent(e, highlight);
    }
}
