package com.hr.deanoffice.network.request.consultation;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/**
 * An expert's opinion on a consultation (endpoint "consultationOpinion"): consultationId, the
 * expert (specialistsCode, specialistsName, docReglevlCode/Name, deptCode, deptName) and
 * mainCondition, checkResult, diagnosis, dispose; the data is the consultation's id.
 */
public class SubmitOpinionTask extends TypedRequest<String> {

    public SubmitOpinionTask(Context context, Map<String, ?> params) {
        super(context, "consultationOpinion", new TypeToken<String>() {
        }.getType());
        params(params);
    }
}
