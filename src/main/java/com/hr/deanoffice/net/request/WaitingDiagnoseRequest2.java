package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.WSWaitingDiagnoseBean;

import java.util.List;
import java.util.Map;

/**
 * The outpatients of the patient-management screens (endpoint "pmOutpatients"): empJobNo or
 * docCode, ynsee (0 waiting, 1 seen), searchTime, search, page, rows.
 */
public class WaitingDiagnoseRequest2 extends TypedRequest<List<WSWaitingDiagnoseBean>> {

    public WaitingDiagnoseRequest2(Context context, Map<String, ?> params) {
        super(context, "pmOutpatients", new TypeToken<List<WSWaitingDiagnoseBean>>() {
        }.getType());
        params(params);
    }
}
