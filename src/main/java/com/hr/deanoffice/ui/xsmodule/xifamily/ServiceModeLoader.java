package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XIServiceModeBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.Map;

/**
 * The kinds of follow-up service the family doctor can push (article, questionnaire, text...).
 */
public class ServiceModeLoader extends TypedRequest<XIServiceModeBean> {

    public ServiceModeLoader(Context context, Map<String, ?> params) {
        super(context, "familyServiceModes", new TypeToken<XIServiceModeBean>() {
        }.getType());
        params(params);
    }
}
