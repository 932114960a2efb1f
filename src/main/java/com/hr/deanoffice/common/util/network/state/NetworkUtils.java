package com.hr.deanoffice.common.util.network.state;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hr.deanoffice.parent.base.APPApplication;

/**
 * Whether the device has a connected network, asked before requests are sent.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Asks through the application context. */
    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(APPApplication.getInstance());
    }
}
