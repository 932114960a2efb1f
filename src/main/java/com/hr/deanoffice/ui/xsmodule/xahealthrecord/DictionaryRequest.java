package com.hr.deanoffice.ui.xsmodule.xahealthrecord;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XSAddPatientTyPeBean;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/**
 * Dictionary lists (endpoint "dictionary"): types, the comma list of the lists wanted (e.g.
 * "inqueryType", "weekName"); the data holds each list under its name as code/name pairs.
 */
public class DictionaryRequest extends TypedRequest<XSAddPatientTyPeBean> {

    public DictionaryRequest(Context context, Map<String, ?> params) {
        super(context, "dictionary", new TypeToken<XSAddPatientTyPeBean>() {
        }.getType());
        params(params);
    }
}
