/*
 * Requests the drugs matching the search under "xoDrugs" and reads the reply as a list of
 * XOQueryDrugListBean.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XOQueryDrugListBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * The drugs whose name holds the search text, in a pharmacy.
 */
public class DrugListRequest extends TypedRequest<List<XOQueryDrugListBean>> {

    public DrugListRequest(Context context, Map<String, ?> params) {
        // A TypeToken subclass is needed because a plain class literal cannot express List of a
        // bean type.
        super(context, "xoDrugs", new TypeToken<List<XOQueryDrugListBean>>() {
        }.getType());
        params(params);
    }
}
