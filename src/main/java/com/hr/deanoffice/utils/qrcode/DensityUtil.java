package com.hr.deanoffice.utils.qrcode;

import android.content.Context;

/** Converts density-independent pixels to pixels for the screen of a context. */
public final class DensityUtil {

    private DensityUtil() {
    }

    /** The dp value in pixels, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
