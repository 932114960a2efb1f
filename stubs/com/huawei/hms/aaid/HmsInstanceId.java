// Stand-in for Huawei HMS push HmsInstanceId (not served): no HMS Core here, so no push token is issued.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /** Returns an empty token, as HMS does when it hands out no token. */
    public String getToken(String appId, String scope) {
        return "";
    }
}
