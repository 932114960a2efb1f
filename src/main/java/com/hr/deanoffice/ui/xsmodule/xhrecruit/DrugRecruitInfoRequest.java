package com.hr.deanoffice.ui.xsmodule.xhrecruit;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XHDrugRecruitInfoBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * Drug-trial recruitment notices: status 1 all, 2 those the user (code) joined, 3 the user's department's, 4 other departments'; keyWords filters the title, page and rows page them.
 */
public class DrugRecruitInfoRequest extends TypedRequest<List<XHDrugRecruitInfoBean>> {

    public DrugRecruitInfoRequest(Context context, Map<String, ?> params) {
        super(context, "drugRecruitInfo", new TypeToken<List<XHDrugRecruitInfoBean>>() {
        }.getType());
        params(params);
    }
}
