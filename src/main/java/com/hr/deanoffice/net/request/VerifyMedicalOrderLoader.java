package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.VerifyMedicalOrderDetailBean;

import java.util.List;

/**
 * The orders of an outpatient visit that wait for review (endpoint "verifyMedicalOrders"): patientNo
 * (the clinic number) and doctorCode.
 */
public class VerifyMedicalOrderLoader extends TypedRequest<List<VerifyMedicalOrderDetailBean>> {

    public VerifyMedicalOrderLoader(Context context, String patientNo, String doctorCode) {
        super(context, "verifyMedicalOrders", new TypeToken<List<VerifyMedicalOrderDetailBean>>() {
        }.getType());
        param("patientNo", patientNo);
        param("doctorCode", doctorCode);
    }
}
