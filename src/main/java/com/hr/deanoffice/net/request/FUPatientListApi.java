package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.FUPatientMsgBean;

import java.util.List;
import java.util.Map;

/**
 * One page of follow-up patients (endpoint "fuPatientList"): deptCode ("all", or a comma list of
 * department ids), notSelect (with "all": a comma list of departments left out), queryName (part
 * of the name or the inpatient number; may be empty), beginTime/endTime (discharge dates; may be
 * empty), page and rows.
 */
public class FUPatientListApi extends TypedRequest<List<FUPatientMsgBean>> {

    public FUPatientListApi(Context context, Map<String, ?> params) {
        super(context, "fuPatientList", new TypeToken<List<FUPatientMsgBean>>() {
        }.getType());
        params(params);
    }
}
