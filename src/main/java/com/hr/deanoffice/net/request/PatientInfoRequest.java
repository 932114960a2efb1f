package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

/**
 * The patient of a surgery application (endpoint "patientInfo"): clinicNo and pasource (1
 * outpatient, 2 inpatient); the JSON text {"resCode":"success","rows":{patient}}.
 */
public class PatientInfoRequest extends TypedRequest<String> {

    public PatientInfoRequest(Context context, String clinicNo, int pasource) {
        super(context, "patientInfo", new TypeToken<String>() {
        }.getType());
        param("clinicNo", clinicNo);
        param("pasource", pasource);
    }
}
