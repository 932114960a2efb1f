/*
 * Requests the doctor's own online-clinic prescriptions under "xoDoctorPrescriptionRecords", and
 * reads the reply as a list of XOQueryCFRecordListBean.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XOQueryCFRecordListBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * The doctor's (docCode) online-clinic prescriptions matching search, a page at a time.
 */
public class DoctorPrescriptionRecordsRequest extends TypedRequest<List<XOQueryCFRecordListBean>> {

    public DoctorPrescriptionRecordsRequest(Context context, Map<String, ?> params) {
        // QueryPrescriptionRecordsRequest reads its reply as the same list type.
        super(context, "xoDoctorPrescriptionRecords", new TypeToken<List<XOQueryCFRecordListBean>>() {
        }.getType());
        // XODoctorPrescriptionRecordActivity fills this map with docCode, the trimmed search text,
        // page 1 and rows 50.
        params(params);
    }
}
