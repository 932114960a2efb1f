package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.HistoryOperationBean;

import java.util.List;
import java.util.Map;

/**
 * A patient's surgery applications (endpoint "operationHistory"): caseNo (the medical record
 * id), search, type, page, rows; newest first.
 */
public class OperationHistoryQuery extends TypedRequest<List<HistoryOperationBean>> {

    public OperationHistoryQuery(Context context, Map<String, ?> params) {
        super(context, "operationHistory", new TypeToken<List<HistoryOperationBean>>() {
        }.getType());
        params(params);
    }
}
