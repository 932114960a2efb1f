package com.hr.deanoffice.net.request;

import android.content.Context;

import java.util.Map;

/**
 * Registers the device's push tokens with the server (endpoint "uploadDeviceCode"): "deviceCode"
 * (the MiPush, HMS and Umeng tokens joined by commas, in that order), "phone_type", "userAccount"
 * and "apk_version_name". The result is the server's message. Runs in the background, without a
 * loading dialog.
 */
public class UploadDeviceCodeRequest extends TypedRequest<String> {

    public UploadDeviceCodeRequest(Context context, Map<String, String> params) {
        super(context, "uploadDeviceCode", String.class);
        params(params);
        setShowLoading(false);
    }
}
