package com.hr.deanoffice.net.request;

import android.content.Context;

/**
 * The patients in hospital now, by department: the answer's data is the JSON text
 * {"total": count, "rows": [{"name": department, "total": count}, ...]}.
 */
public class InHospitalCountRequest extends TypedRequest<String> {

    public InHospitalCountRequest(Context context) {
        super(context, "inHospitalCount", String.class);
    }
}
