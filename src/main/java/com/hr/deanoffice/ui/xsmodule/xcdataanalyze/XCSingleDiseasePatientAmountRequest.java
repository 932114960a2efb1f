package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XCSingleDiseasePatientAmountRequestBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * Patients per single disease between startTime and endTime, grouped by campus; search holds "ALL" or the chosen codes of kind queryType, areaCode the campus.
 */
public class XCSingleDiseasePatientAmountRequest extends TypedRequest<List<XCSingleDiseasePatientAmountRequestBean>> {

    public XCSingleDiseasePatientAmountRequest(Context context, Map<String, ?> params) {
        super(context, "singleDiseasePatientAmount", new TypeToken<List<XCSingleDiseasePatientAmountRequestBean>>() {
        }.getType());
        params(params);
    }
}
