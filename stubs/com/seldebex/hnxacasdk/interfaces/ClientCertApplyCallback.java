// Stand-in for the seldebex "hnxaca" CA SDK's ClientCertApplyCallback (the SDK's own jar is not
// here): the result of applying for a certificate.
package com.seldebex.hnxacasdk.interfaces;

public interface ClientCertApplyCallback {

    /** code "0": the certificate (base64) was issued under serial number certNo. */
    void onResult(String code, String message, String certNo, String cert);
}
