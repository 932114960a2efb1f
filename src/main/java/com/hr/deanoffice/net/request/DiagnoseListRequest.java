package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.WSWaitingDiagnoseBean;

import java.util.List;
import java.util.Map;

/**
 * A department's outpatients (endpoint "diagnoseList"): empJobNo, deptCode, ynsee (0 waiting, 1
 * seen), searchTime (a day, yyyy-MM-dd), search (name or clinic number), page and rows.
 */
public class DiagnoseListRequest extends TypedRequest<List<WSWaitingDiagnoseBean>> {

    public DiagnoseListRequest(Context context, Map<String, ?> params) {
        super(context, "diagnoseList", new TypeToken<List<WSWaitingDiagnoseBean>>() {
        }.getType());
        params(params);
    }
}
