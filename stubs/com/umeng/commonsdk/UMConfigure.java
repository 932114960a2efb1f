// Stand-in for Umeng UMConfigure (served, but its native libraries cannot load under Robolectric): SDK set-up, no network.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
