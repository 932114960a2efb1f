package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

/**
 * The outpatient record of a visit (endpoint "diagnoseInfo", parameter clinicNo), as the JSON text
 * {"resCode":"success","rows":{record}}; rows is null while nothing was written.
 */
public class DiagnoseInfoRequest extends TypedRequest<String> {

    public DiagnoseInfoRequest(Context context, String clinicNo) {
        super(context, "diagnoseInfo", new TypeToken<String>() {
        }.getType());
        param("clinicNo", clinicNo);
    }
}
