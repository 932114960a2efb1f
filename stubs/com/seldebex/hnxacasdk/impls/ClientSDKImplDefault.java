// Stand-in for the seldebex "hnxaca" CA SDK's ClientSDKImplDefault (the SDK's own jar is not here):
// the SDK for any other soft-key supplier; here the same local key store as ClientSDKImplZY.
package com.seldebex.hnxacasdk.impls;

import android.content.Context;

import com.seldebex.hnxacasdk.enums.SoftKeySuppliers;

public class ClientSDKImplDefault extends ClientSDKImplZY {

    public ClientSDKImplDefault(Context context, String thirdAppKey, String thirdAppUserName, SoftKeySuppliers keySupplier) {
        super(context, thirdAppKey, thirdAppUserName, keySupplier.ordinal());
    }
}
