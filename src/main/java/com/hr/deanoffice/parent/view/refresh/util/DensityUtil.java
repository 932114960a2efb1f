package com.hr.deanoffice.parent.view.refresh.util;

import android.content.res.Resources;

/**
 * dp to pixel conversion at the device's display density.
 */
public class DensityUtil {

    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
