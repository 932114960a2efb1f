package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.UpdataVersionBean;

import java.util.List;

/**
 * The newest published version of the Android app (endpoint "versionCheck", parameter
 * "apk_type" "android"): a list whose first entry is the newest, with its version number, name,
 * download address and whether the update is forced.
 */
public class VersionCheckRequest extends TypedRequest<List<UpdataVersionBean>> {

    public VersionCheckRequest(Context context) {
        super(context, "versionCheck", new TypeToken<List<UpdataVersionBean>>() {
        }.getType());
        param("apk_type", "android");
        setShowLoading(false);
    }
}
