package com.hr.deanoffice.net.request;

import android.content.Context;

import java.util.Map;

/**
 * Hands the server a signature made with the user's certificate for verification (endpoint
 * "signData", parameter signData). resCode "0": the signature verified.
 */
public class SignDataRequest extends RespondRequest {

    public SignDataRequest(Context context, Map<String, Object> params) {
        super(context, "signData", params);
    }
}
