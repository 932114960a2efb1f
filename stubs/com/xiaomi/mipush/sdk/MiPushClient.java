// Stand-in for Xiaomi MiPush MiPushClient (not served): push is not rebuilt, so registering yields no token.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    /** No MiPush service here: nothing registers, so no token ever arrives. */
    public static void registerPush(Context context, String appId, String appKey) {
    }

    /** No MiPush notifications are ever posted here, so there is none to clear. */
    public static void clearNotification(Context context) {
    }
}
