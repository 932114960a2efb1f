package com.hr.deanoffice.net.request;

import android.content.Context;

import java.util.Map;

/**
 * Reports the state of a CA authorisation started by scanning a QR code (endpoint "certStatus"):
 * curAccount, qv (the scanned text), businessno, status ("1" scanned, "2" signed and verified,
 * "3" verification failed) and an optional backup note. resCode "0": accepted.
 */
public class CertStatusRequest extends RespondRequest {

    public CertStatusRequest(Context context, Map<String, Object> params) {
        super(context, "certStatus", params);
    }
}
