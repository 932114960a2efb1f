package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.InspectAndExamineBean;

import java.util.List;

/**
 * The tests and exams of an outpatient (endpoint "inspectAndExamine", parameter patientNo: the
 * id card number or clinic number).
 */
public class InspectAndExamineRequest extends TypedRequest<List<InspectAndExamineBean>> {

    public InspectAndExamineRequest(Context context, String patientNo) {
        super(context, "inspectAndExamine", new TypeToken<List<InspectAndExamineBean>>() {
        }.getType());
        param("patientNo", patientNo);
    }
}
