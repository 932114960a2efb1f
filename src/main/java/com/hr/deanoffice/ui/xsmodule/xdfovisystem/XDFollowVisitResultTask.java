package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XDFollowVisitResultRequestBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * The follow-up visit results between beginTime and endTime matching queryName, a page at a time.
 */
public class XDFollowVisitResultTask extends TypedRequest<List<XDFollowVisitResultRequestBean>> {

    public XDFollowVisitResultTask(Context context, Map<String, ?> params) {
        super(context, "followVisitResults", new TypeToken<List<XDFollowVisitResultRequestBean>>() {
        }.getType());
        params(params);
    }
}
