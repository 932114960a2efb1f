package com.hr.deanoffice.net.request;

import android.content.Context;

/**
 * The consultation patients of a doctor (endpoint "pmConsultationPatients"): empNo, type ("1"
 * booked, "2" done), page, rows and patientName (part of the name, may be empty). The data is
 * the JSON text {"resCode":"success","total":all matches,"rows":[the page]}.
 */
public abstract class ConsultationPatientRequest<T> extends CallbackRequest<T> {

    public ConsultationPatientRequest(Context context, String empNo, String type, int page, int rows,
                                      String patientName) {
        super(context, "pmConsultationPatients");
        param("empNo", empNo);
        param("type", type);
        param("page", page);
        param("rows", rows);
        param("patientName", patientName);
    }
}
