package com.hr.deanoffice.net.request.medical;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.MedicalExaminationModel;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/**
 * The examination centre's counts (endpoint "examCount"): hospitalId, execDoctCode (the doctor)
 * and areaCode (the examination type); the data holds yytotal (booked orders) and qrtotal (orders
 * the doctor confirmed).
 */
public class ExamCountTask extends TypedRequest<MedicalExaminationModel> {

    public ExamCountTask(Context context, Map<String, ?> params) {
        super(context, "examCount", new TypeToken<MedicalExaminationModel>() {
        }.getType());
        params(params);
    }
}
