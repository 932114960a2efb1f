// Stand-in for the seldebex "hnxaca" CA SDK's ClientCertOperateCallbackByte (the SDK's own jar is
// not here): the result of a certificate operation on bytes.
package com.seldebex.hnxacasdk.interfaces;

public interface ClientCertOperateCallbackByte {

    void onResult(String code, String message, String businessNo, String certNo, byte[] data);
}
