// Stand-in for the seldebex "hnxaca" CA SDK's ClientCertSignCallback (the SDK's own jar is not
// here): the result of signing.
package com.seldebex.hnxacasdk.interfaces;

public interface ClientCertSignCallback {

    void onResult(String code, String businessNo, String certNo, String message, String signPkcs1, String signAB64, String randomNum);
}
