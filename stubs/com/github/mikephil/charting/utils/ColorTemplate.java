// Stand-in for MPAndroidChart (not served by any registry), written from the app's calls to it.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Ready-made colour lists for data sets. Each list holds colours that are easy to tell apart and
 * that keep white or black value text readable. pieColors and DRUG_COLORS are the two lists the
 * app's own build of the library added (pie slices and drug income shares).
 */
public class ColorTemplate {

    /** Soft tones. */
    public static final int[] PASTEL_COLORS = {
            Color.rgb(144, 190, 222), Color.rgb(240, 182, 142), Color.rgb(160, 210, 160),
            Color.rgb(214, 164, 204), Color.rgb(236, 214, 130)
    };

    /** Strong, saturated tones. */
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(214, 60, 60), Color.rgb(44, 130, 201), Color.rgb(46, 160, 90),
            Color.rgb(240, 150, 30), Color.rgb(130, 80, 180)
    };

    /** Light, fresh tones. */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(250, 220, 120), Color.rgb(170, 226, 200), Color.rgb(250, 170, 160),
            Color.rgb(180, 200, 250), Color.rgb(220, 240, 150)
    };

    /** Calm blue-green tones. */
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(90, 150, 160), Color.rgb(120, 180, 200), Color.rgb(70, 120, 140),
            Color.rgb(150, 200, 180), Color.rgb(100, 160, 120)
    };

    /** Warm, lively tones. */
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(232, 90, 120), Color.rgb(250, 140, 60), Color.rgb(250, 200, 50),
            Color.rgb(100, 190, 90), Color.rgb(60, 170, 220)
    };

    /** Flat material-style tones. */
    public static final int[] MATERIAL_COLORS = {
            Color.rgb(38, 166, 154), Color.rgb(239, 83, 80), Color.rgb(255, 167, 38),
            Color.rgb(66, 133, 244)
    };

    /** Slice colours for the pie charts. */
    public static int[] pieColors = {
            Color.rgb(51, 153, 255), Color.rgb(255, 112, 67), Color.rgb(255, 193, 7),
            Color.rgb(76, 175, 80), Color.rgb(156, 39, 176), Color.rgb(0, 188, 212),
            Color.rgb(233, 30, 99), Color.rgb(121, 85, 72), Color.rgb(96, 125, 139),
            Color.rgb(205, 220, 57)
    };

    /** Colours for the drug income shares. */
    public static int[] DRUG_COLORS = {
            Color.rgb(0, 150, 136), Color.rgb(255, 152, 0), Color.rgb(63, 81, 181),
            Color.rgb(244, 67, 54), Color.rgb(139, 195, 74), Color.rgb(103, 58, 183),
            Color.rgb(3, 169, 244), Color.rgb(255, 87, 34)
    };

    /** The Android holo light blue. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
