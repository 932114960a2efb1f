package com.hr.deanoffice.net.request.consultation;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/**
 * Sends an international consultation application (endpoint "consultationSubmit"): the patient
 * (clinicCode, cardNo, name, idenno, sexCode, birthday, relaPhone, address), the applying doctor
 * (applyDocCode, applyDocName, applyDocReglevlCode/Name), the experts (specialistsCode: their ids,
 * comma-joined; specialistsName), consultationDate, consultationDept/Name and the four case texts;
 * the data is the new consultation's id.
 */
public class ConsultationSubmitTask extends TypedRequest<String> {

    public ConsultationSubmitTask(Context context, Map<String, ?> params) {
        super(context, "consultationSubmit", new TypeToken<String>() {
        }.getType());
        params(params);
    }
}
