package com.hr.deanoffice.net.request.medical;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.MedicalExaminationModel;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/**
 * The person to be examined of an order (endpoint "examPersonInfo"): ordersListNo; name, sex,
 * age, height, weight, profession and the other personal fields.
 */
public class ExamPersonInfoRequest extends TypedRequest<MedicalExaminationModel> {

    public ExamPersonInfoRequest(Context context, Map<String, ?> params) {
        super(context, "examPersonInfo", new TypeToken<MedicalExaminationModel>() {
        }.getType());
        params(params);
    }
}
