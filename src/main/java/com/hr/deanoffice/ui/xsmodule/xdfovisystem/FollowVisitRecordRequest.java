package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XDFollowVisitRecordRequestBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * The follow-up visits of a doctor (emplCode) in one state (followUpState 0 not started, 1 under way, 2 ended) between beginTime and endTime, matching queryName, a page at a time.
 */
public class FollowVisitRecordRequest extends TypedRequest<List<XDFollowVisitRecordRequestBean>> {

    public FollowVisitRecordRequest(Context context, Map<String, ?> params) {
        super(context, "followVisitRecords", new TypeToken<List<XDFollowVisitRecordRequestBean>>() {
        }.getType());
        params(params);
    }
}
