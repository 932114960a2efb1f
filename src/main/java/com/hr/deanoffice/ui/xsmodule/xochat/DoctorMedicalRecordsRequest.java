package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XOQueryBLRecordListBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * The doctor's (docCode) online-clinic case records matching search, a page at a time.
 */
public class DoctorMedicalRecordsRequest extends TypedRequest<List<XOQueryBLRecordListBean>> {

    public DoctorMedicalRecordsRequest(Context context, Map<String, ?> params) {
        super(context, "xoDoctorMedicalRecords", new TypeToken<List<XOQueryBLRecordListBean>>() {
        }.getType());
        params(params);
    }
}
