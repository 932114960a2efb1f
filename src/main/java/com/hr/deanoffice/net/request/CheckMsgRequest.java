package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.FUCheckMsgBean;

import java.util.List;
import java.util.Map;

/**
 * The examinations (imaging and the like) of an inpatient stay (endpoint "fuCheckList"):
 * inPatientNo.
 */
public class CheckMsgRequest extends TypedRequest<List<FUCheckMsgBean>> {

    public CheckMsgRequest(Context context, Map<String, ?> params) {
        super(context, "fuCheckList", new TypeToken<List<FUCheckMsgBean>>() {
        }.getType());
        params(params);
    }
}
