package com.hr.deanoffice.network.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.WSWaitingDiagnoseBean;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.List;
import java.util.Map;

/**
 * The workstation search (endpoint "searchPatients"): the department's outpatients, waiting and
 * seen, whose name or clinic number holds the search text; deptCode, empJobNo, search, page, rows.
 */
public class WaitingRecordsRequest extends TypedRequest<List<WSWaitingDiagnoseBean>> {

    public WaitingRecordsRequest(Context context, Map<String, ?> params) {
        super(context, "searchPatients", new TypeToken<List<WSWaitingDiagnoseBean>>() {
        }.getType());
        params(params);
    }
}
