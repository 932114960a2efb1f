package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XIMyPatientListBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * The family doctor's signed patients matching the search, a page at a time.
 */
public class PatientListRequest extends TypedRequest<List<XIMyPatientListBean>> {

    public PatientListRequest(Context context, Map<String, ?> params) {
        super(context, "familyPatients", new TypeToken<List<XIMyPatientListBean>>() {
        }.getType());
        params(params);
    }
}
