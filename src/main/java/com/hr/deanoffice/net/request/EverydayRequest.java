package com.hr.deanoffice.net.request;

import android.content.Context;

/**
 * The daily operating report of one day ("yyyy-M-d" as the screen builds it): the answer's data
 * is the report as JSON text (outpatient, emergency, admission, discharge... figures).
 */
public class EverydayRequest extends TypedRequest<String> {

    public EverydayRequest(Context context, String date) {
        super(context, "everyday", String.class);
        param("date", date);
    }
}
