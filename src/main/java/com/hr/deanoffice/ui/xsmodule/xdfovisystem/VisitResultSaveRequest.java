package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.content.Context;

import com.hr.deanoffice.ui.xsmodule.XsSaveRequest;

import java.util.Map;

/**
 * Saves the result of a follow-up visit: the record's ids, living and treatment state, medicine, remark.
 */
public class VisitResultSaveRequest extends XsSaveRequest {

    public VisitResultSaveRequest(Context context, Map<String, ?> params) {
        super(context, "followVisitResultSave", params);
    }
}
