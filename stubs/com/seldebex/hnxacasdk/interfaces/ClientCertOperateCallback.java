// Stand-in for the seldebex "hnxaca" CA SDK's ClientCertOperateCallback (the SDK's own jar is not
// here): the result of a certificate operation.
package com.seldebex.hnxacasdk.interfaces;

public interface ClientCertOperateCallback {

    /**
     * @param code     "0" on success, else the SDK's error code
     * @param message  what happened, for the user
     * @param businessNo the business number the operation was started with
     * @param certNo   the certificate's serial number ("" when none)
     * @param data     the operation's result (certificate, signature, random value...)
     */
    void onResult(String code, String message, String businessNo, String certNo, String data);
}
