/*
 * Requests a patient's health record from the "healthRecord" endpoint with the caller's parameters
 * and expects one XAHealthRecordQueryRequestBean back.
 */
package com.hr.deanoffice.ui.xsmodule.xahealthrecord;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XAHealthRecordQueryRequestBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * A patient's health record.
 */
public class HealthRecordQuery extends TypedRequest<XAHealthRecordQueryRequestBean> {

    public HealthRecordQuery(Context context, Map<String, ?> params) {
        // The anonymous TypeToken subclass preserves the full generic type for Gson parsing.
        super(context, "healthRecord", new TypeToken<XAHealthRecordQueryRequestBean>() {
        }.getType());
        params(params);
    }
}
