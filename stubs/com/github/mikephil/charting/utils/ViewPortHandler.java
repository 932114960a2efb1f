// Stand-in for MPAndroidChart (not served by any registry), written from the app's calls to it.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * The area of a chart that its values are drawn in, in pixels. Each chart keeps one current and
 * hands it to the value formatters.
 */
public class ViewPortHandler {

    private final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }
}
