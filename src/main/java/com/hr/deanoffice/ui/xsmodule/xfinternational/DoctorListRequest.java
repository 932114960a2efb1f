package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XFReplaceDoctorChoiceRequestBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * The doctors an appointment can be moved to: by department (deptCode), title (titleCode) and name (search).
 */
public class DoctorListRequest extends TypedRequest<XFReplaceDoctorChoiceRequestBean> {

    public DoctorListRequest(Context context, Map<String, ?> params) {
        super(context, "xfDoctors", new TypeToken<XFReplaceDoctorChoiceRequestBean>() {
        }.getType());
        params(params);
    }
}
