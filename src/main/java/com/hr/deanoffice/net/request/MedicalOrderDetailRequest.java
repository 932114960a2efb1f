package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.VerifyMedicalOrderDetailBean;

import java.util.List;

/**
 * The orders of one earlier visit (endpoint "medicalOrderDetail"): cliniCode and hospitalCode (may
 * be empty).
 */
public class MedicalOrderDetailRequest extends TypedRequest<List<VerifyMedicalOrderDetailBean>> {

    public MedicalOrderDetailRequest(Context context, String cliniCode, String hospitalCode) {
        super(context, "medicalOrderDetail", new TypeToken<List<VerifyMedicalOrderDetailBean>>() {
        }.getType());
        param("cliniCode", cliniCode);
        param("hospitalCode", hospitalCode);
    }
}
