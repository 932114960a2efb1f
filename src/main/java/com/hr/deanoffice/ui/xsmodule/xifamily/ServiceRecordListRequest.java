package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XIServiceRecordListBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * The services the family doctor (emplCode) pushed to patients, matching query, a page at a time.
 */
public class ServiceRecordListRequest extends TypedRequest<List<XIServiceRecordListBean>> {

    public ServiceRecordListRequest(Context context, Map<String, ?> params) {
        super(context, "familyServiceRecords", new TypeToken<List<XIServiceRecordListBean>>() {
        }.getType());
        params(params);
    }
}
