package com.hr.deanoffice.net.api.medical;

import android.content.Context;

import com.hr.deanoffice.bean.MedicalExaminationDetailsModel;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/** The doctor as the examination orders know him (endpoint "emplInfo": "hospitalId", "emplCode"). */
public class EmplInfoRequest extends TypedRequest<MedicalExaminationDetailsModel> {

    public EmplInfoRequest(Context context, Map<String, ?> params) {
        super(context, "emplInfo", MedicalExaminationDetailsModel.class);
        params(params);
    }
}
