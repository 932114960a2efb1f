package com.hr.deanoffice.ui.xsmodule.xeintroduce;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XEQuerySinglePersonIntroduceBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * A doctor's introduction: the formal version and the one waiting for audit (or rejected).
 */
public class IntroduceInfoTask extends TypedRequest<XEQuerySinglePersonIntroduceBean> {

    public IntroduceInfoTask(Context context, Map<String, ?> params) {
        super(context, "personIntroduce", new TypeToken<XEQuerySinglePersonIntroduceBean>() {
        }.getType());
        params(params);
    }
}
