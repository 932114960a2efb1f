package com.hr.deanoffice.net.request.medical;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.MedicalExaminationModel;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.List;
import java.util.Map;

/**
 * One page of examination orders, by type code: 70131 the booked orders of an examination type
 * (areaCode), 70132 the orders the doctor confirmed and 70133 the paid ones (execDoctCode); with
 * hospitalId, page and rows. A page with nothing in it is answered with resCode "1".
 */
public class MedicalExaminationRequest extends TypedRequest<List<MedicalExaminationModel>> {

    public MedicalExaminationRequest(Context context, Map<String, ?> params, int code) {
        super(context, String.valueOf(code), new TypeToken<List<MedicalExaminationModel>>() {
        }.getType());
        params(params);
    }
}
