package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XCGardenOutpatientHospitalAmountRequestBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * Outpatient and inpatient person-times between startTime and endTime: the totals and one row per campus.
 */
public class XCGardenOutpatientRequest extends TypedRequest<XCGardenOutpatientHospitalAmountRequestBean> {

    public XCGardenOutpatientRequest(Context context, Map<String, ?> params) {
        super(context, "gardenOutpatientAmount", new TypeToken<XCGardenOutpatientHospitalAmountRequestBean>() {
        }.getType());
        params(params);
    }
}
