package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.content.Context;

import com.hr.deanoffice.ui.xsmodule.XsSaveRequest;

import java.util.Map;

/**
 * Saves a follow-up visit plan (new or, with its id, changed): name, mode, questionnaire, period, dates, duty person and patient.
 */
public class PlanSaveRequest extends XsSaveRequest {

    public PlanSaveRequest(Context context, Map<String, ?> params) {
        super(context, "followVisitPlanSave", params);
    }
}
