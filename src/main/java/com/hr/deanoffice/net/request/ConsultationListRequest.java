package com.hr.deanoffice.net.request;

import android.content.Context;

/**
 * One page of the consultation-management lists (endpoint "consultationList"): userName, userId,
 * type ("1" the applications, "2" those to confirm, "3" the records), page (from 1), rows (page
 * size) and keyWord (outpatient/inpatient number, patient or doctor name; may be empty). The
 * data is the JSON text {"resCode":"success","total":all matches,"rows":[the page]} that the
 * caller reads in onSuccess.
 */
public abstract class ConsultationListRequest<T> extends CallbackRequest<T> {

    public ConsultationListRequest(Context context, String userName, String userId, String type, int page,
                                   int rows, String keyWord) {
        super(context, "consultationList");
        param("userName", userName);
        param("userId", userId);
        param("type", type);
        param("page", page);
        param("rows", rows);
        param("keyWord", keyWord);
    }
}
