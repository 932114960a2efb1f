package com.hr.deanoffice.ui.xsmodule.xlleaveword;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XLQueryLeaveWordListBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * Patients' leave words to the doctor, waiting for a reply or replied, a page at a time.
 */
public class LeaveWordListRequest extends TypedRequest<List<XLQueryLeaveWordListBean>> {

    public LeaveWordListRequest(Context context, Map<String, ?> params) {
        super(context, "leaveWordList", new TypeToken<List<XLQueryLeaveWordListBean>>() {
        }.getType());
        params(params);
    }
}
