package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XOQueryBLTemplateListBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * The doctor's (docCode) medical-record templates, by state, a page at a time.
 */
public class BLTemplateQuery extends TypedRequest<List<XOQueryBLTemplateListBean>> {

    public BLTemplateQuery(Context context, Map<String, ?> params) {
        super(context, "blTemplateList", new TypeToken<List<XOQueryBLTemplateListBean>>() {
        }.getType());
        params(params);
    }
}
