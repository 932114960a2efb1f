/*
 * Posts the doctor's reply to the "leaveWordReply" endpoint. The TypeToken names one non-generic
 * bean, so its type is just that class, as a class literal would give.
 */
package com.hr.deanoffice.ui.xsmodule.xlleaveword;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XLSaveLeaveWordBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * Saves the doctor's reply to a leave word.
 */
public class LeaveWordReplyRequest extends TypedRequest<XLSaveLeaveWordBean> {

    public LeaveWordReplyRequest(Context context, Map<String, ?> params) {
        super(context, "leaveWordReply", new TypeToken<XLSaveLeaveWordBean>() {
        }.getType());
        params(params);
    }
}
