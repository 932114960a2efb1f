package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XDFollowVisitPlanRequestBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * The user's follow-up visit plans of one status (planStatus) between startTime and endTime whose name holds planName, a page at a time.
 */
public class FollowVisitPlanLoader extends TypedRequest<List<XDFollowVisitPlanRequestBean>> {

    public FollowVisitPlanLoader(Context context, Map<String, ?> params) {
        super(context, "followVisitPlans", new TypeToken<List<XDFollowVisitPlanRequestBean>>() {
        }.getType());
        params(params);
    }
}
