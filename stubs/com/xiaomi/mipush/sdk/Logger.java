// Stand-in for Xiaomi MiPush Logger (not served): push is not rebuilt, so MiPush has nothing to log.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {

    /** MiPush writes no log here, so the sink is never called. */
    public static void setLogger(Context context, LoggerInterface newLogger) {
    }
}
