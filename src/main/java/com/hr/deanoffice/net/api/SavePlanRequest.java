package com.hr.deanoffice.net.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/**
 * Saves a follow-up plan for a patient (endpoint "fuSavePlan"): planName, planCron, planType,
 * questionnaire, planExecType ("1" submitted, "0" a draft), planRemind, emplCode, planStartDate,
 * planEndDate and the patient's fields (patientName, patientIdentitycard, idcardNo, inpatientNo,
 * patientSex, deptCode, deptName, doctCode, doctName, inDateStr, outDateStr, patienttypeCode,
 * patienttypeName); the data is the saved plan's id.
 */
public class SavePlanRequest extends TypedRequest<String> {

    public SavePlanRequest(Context context, Map<String, ?> params) {
        super(context, "fuSavePlan", new TypeToken<String>() {
        }.getType());
        params(params);
    }
}
