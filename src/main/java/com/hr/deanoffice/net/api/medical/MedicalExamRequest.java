/*
 * Builds the detail request for one examination order, with the caller's map as its parameters.
 */
package com.hr.deanoffice.net.api.medical;

import android.content.Context;

import com.hr.deanoffice.bean.MedicalExaminationDetailsModel;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/** A shared-medical-record (examination) order (endpoint "medicalExamDetail": "ordersListNo"). */
public class MedicalExamRequest extends TypedRequest<MedicalExaminationDetailsModel> {

    public MedicalExamRequest(Context context, Map<String, ?> params) {
        // The answer's data is typed as MedicalExaminationDetailsModel, the same bean
        // EmplInfoRequest answers with.
        super(context, "medicalExamDetail", MedicalExaminationDetailsModel.class);
        params(params);
    }
}
