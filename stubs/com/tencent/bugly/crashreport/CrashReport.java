// Stand-in for Tencent Bugly CrashReport (served, but its native libraries cannot load under Robolectric): crash reporting is not rebuilt.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    /** Nothing is reported: crashes go to the default handler as usual. */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
