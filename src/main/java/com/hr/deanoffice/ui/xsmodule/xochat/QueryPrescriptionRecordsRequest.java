/*
 * Requests the prescriptions of one online-clinic order under "xoPrescriptionRecords" and reads
 * them as a list of XOQueryCFRecordListBean.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XOQueryCFRecordListBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * The prescriptions written for an online-clinic order.
 */
public class QueryPrescriptionRecordsRequest extends TypedRequest<List<XOQueryCFRecordListBean>> {

    public QueryPrescriptionRecordsRequest(Context context, Map<String, ?> params) {
        // DoctorPrescriptionRecordsRequest reads its reply as this same list type, but sends it
        // under a different string.
        super(context, "xoPrescriptionRecords", new TypeToken<List<XOQueryCFRecordListBean>>() {
        }.getType());
        params(params);
    }
}
