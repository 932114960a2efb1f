package com.hr.deanoffice.net.request;

import android.content.Context;

/**
 * The patients in hospital now, by nursing level: the answer's data is the JSON text
 * {"total": count, "level": [{"name": level, "value": count}, ...]}.
 */
public class NursingLevelRequest extends TypedRequest<String> {

    public NursingLevelRequest(Context context) {
        super(context, "nursingLevel", String.class);
    }
}
