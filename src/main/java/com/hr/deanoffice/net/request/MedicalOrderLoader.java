package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.VerifyMedicalOrderDetailBean;

import java.util.List;

/**
 * The orders of an outpatient visit (endpoint "medicalOrders"): patientNo (the clinic number) and
 * doctorCode.
 */
public class MedicalOrderLoader extends TypedRequest<List<VerifyMedicalOrderDetailBean>> {

    public MedicalOrderLoader(Context context, String patientNo, String doctorCode) {
        super(context, "medicalOrders", new TypeToken<List<VerifyMedicalOrderDetailBean>>() {
        }.getType());
        param("patientNo", patientNo);
        param("doctorCode", doctorCode);
    }
}
