/*
 * Requests patients under "xoPatients" and reads each entry as an XOQueryDiagnoseListBean, despite
 * the class's own name.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XOQueryDiagnoseListBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * The patients a template can be made for (by card number).
 */
public class QueryDiagnoseListTask extends TypedRequest<List<XOQueryDiagnoseListBean>> {

    public QueryDiagnoseListTask(Context context, Map<String, ?> params) {
        // The list element type reaches Gson only through this TypeToken subclass.
        super(context, "xoPatients", new TypeToken<List<XOQueryDiagnoseListBean>>() {
        }.getType());
        params(params);
    }
}
