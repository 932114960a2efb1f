/*
 * Describes one request to the "followVisitResultDetail" endpoint, whose answer is read as a
 * single detail bean, not a list.
 */
package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XDFollowVisitResultDetailRequestBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * One follow-up visit result by its id.
 */
public class VisitResultDetailRequest extends TypedRequest<XDFollowVisitResultDetailRequestBean> {

    public VisitResultDetailRequest(Context context, Map<String, ?> params) {
        // The anonymous TypeToken subclass keeps the bean type at run time, past erasure.
        super(context, "followVisitResultDetail", new TypeToken<XDFollowVisitResultDetailRequestBean>() {
        }.getType());
        params(params);
    }
}
