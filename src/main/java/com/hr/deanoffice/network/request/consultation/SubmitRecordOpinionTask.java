package com.hr.deanoffice.network.request.consultation;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/**
 * The applying doctor's closing record of a consultation (endpoint "consultationRecordOpinion"):
 * id, applyDocName, mainDiagnostic, secondaryDiagnostic, treatmentScheme; the data is the
 * consultation's id.
 */
public class SubmitRecordOpinionTask extends TypedRequest<String> {

    public SubmitRecordOpinionTask(Context context, Map<String, ?> params) {
        super(context, "consultationRecordOpinion", new TypeToken<String>() {
        }.getType());
        params(params);
    }
}
