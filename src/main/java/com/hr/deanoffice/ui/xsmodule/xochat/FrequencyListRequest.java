/*
 * Requests the dosing frequencies under "xoFrequencies" and reads the reply as a list of
 * XOQueryFrequencyListBean.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XOQueryFrequencyListBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * The dosing frequencies (codes and names).
 */
public class FrequencyListRequest extends TypedRequest<List<XOQueryFrequencyListBean>> {

    public FrequencyListRequest(Context context, Map<String, ?> params) {
        // The generic List type survives to runtime only through this anonymous TypeToken
        // subclass.
        super(context, "xoFrequencies", new TypeToken<List<XOQueryFrequencyListBean>>() {
        }.getType());
        params(params);
    }
}
