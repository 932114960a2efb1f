package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XIAdvisoryListBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * The family doctor's (emplCode) patient advisories matching query, a page at a time.
 */
public class AdvisoryListRequest extends TypedRequest<List<XIAdvisoryListBean>> {

    public AdvisoryListRequest(Context context, Map<String, ?> params) {
        super(context, "familyAdvisories", new TypeToken<List<XIAdvisoryListBean>>() {
        }.getType());
        params(params);
    }
}
