/*
 * Requests one drug's details under "xoDrugDetail" and reads the reply as an
 * XOQueryDrugDetailBean.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XOQueryDrugDetailBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * One drug's details (dose, usage, frequency, price, stock) by its code.
 */
public class DrugDetailRequest extends TypedRequest<XOQueryDrugDetailBean> {

    public DrugDetailRequest(Context context, Map<String, ?> params) {
        // DrugConfirmDialog.setDrugDetail takes this same bean type to build its confirmation
        // text.
        super(context, "xoDrugDetail", new TypeToken<XOQueryDrugDetailBean>() {
        }.getType());
        params(params);
    }
}
