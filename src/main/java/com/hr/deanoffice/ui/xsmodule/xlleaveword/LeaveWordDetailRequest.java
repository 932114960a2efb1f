/*
 * Fetches one leave word and its reply from the "leaveWordDetail" endpoint. Because the TypeToken
 * names a single non-generic bean, its type is simply that bean's class.
 */
package com.hr.deanoffice.ui.xsmodule.xlleaveword;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XLLeaveWordDetailsBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * One leave word with its reply, by id.
 */
public class LeaveWordDetailRequest extends TypedRequest<XLLeaveWordDetailsBean> {

    public LeaveWordDetailRequest(Context context, Map<String, ?> params) {
        super(context, "leaveWordDetail", new TypeToken<XLLeaveWordDetailsBean>() {
        }.getType());
        params(params);
    }
}
