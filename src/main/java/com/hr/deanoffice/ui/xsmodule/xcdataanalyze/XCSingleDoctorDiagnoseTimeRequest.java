package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XCSingleDoctorDiagnoseTimeRequestBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * Time spent per visit by each doctor between startTime and endTime, grouped by campus; search holds "ALL" or the chosen codes of kind queryType.
 */
public class XCSingleDoctorDiagnoseTimeRequest extends TypedRequest<List<XCSingleDoctorDiagnoseTimeRequestBean>> {

    public XCSingleDoctorDiagnoseTimeRequest(Context context, Map<String, ?> params) {
        super(context, "singleDoctorDiagnoseTime", new TypeToken<List<XCSingleDoctorDiagnoseTimeRequestBean>>() {
        }.getType());
        params(params);
    }
}
