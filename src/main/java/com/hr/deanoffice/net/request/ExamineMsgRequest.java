/*
 * Asks endpoint fuExamineList for a stay's laboratory tests, decoded as an FUExamineMsgBean list.
 */
package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.FUExamineMsgBean;

import java.util.List;
import java.util.Map;

/**
 * The laboratory tests of an inpatient stay (endpoint "fuExamineList"): inPatientNo.
 */
public class ExamineMsgRequest extends TypedRequest<List<FUExamineMsgBean>> {

    public ExamineMsgRequest(Context context, Map<String, ?> params) {
        super(context, "fuExamineList", new TypeToken<List<FUExamineMsgBean>>() {
        }.getType());
        // The caller's map is handed on whole; it must carry the stay under inPatientNo.
        params(params);
    }
}
