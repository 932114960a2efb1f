package com.hr.deanoffice.net.task;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.MeetingBean;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * A page of meeting applications for the approver: the parameters name the approver
 * (meetingAdminCode), the kind (meetingPeriodicity "F" one-off, "W" periodic), the state
 * (meetingApptype) and optionally a name (meetName), with "page" and "rows". When no list can be
 * had (a failure), the finish callback gets 1 so the screen can stop its indicators.
 */
public class MeetingListTask extends TypedRequest<List<MeetingBean>> {

    private final Action1<Object> onFinish;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public MeetingListTask(Context context, Map<String, ?> params, Action1 onFinish) {
        super(context, "meetingApprovals", new TypeToken<List<MeetingBean>>() {
        }.getType());
        params(params);
        this.onFinish = onFinish;
    }

    @Override
    protected void onFailure(RequestError error) {
        super.onFailure(error);
        if (onFinish != null) {
            onFinish.call(1);
        }
    }
}
