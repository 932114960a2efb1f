package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XSInspectCheckoutListDetailBean;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * The report of one exam (endpoint "inspectCheckoutDetail"): type, ionId (the inspection id)
 * and code (the exam's check code); its findings, conclusion, method and advice.
 */
public class InspectCheckoutListTask extends StatusRequest<ArrayList<XSInspectCheckoutListDetailBean>> {

    @SuppressWarnings("rawtypes")
    public InspectCheckoutListTask(Context context, String type, String ionId, String code, Action1 status) {
        super(context, "inspectCheckoutDetail", new TypeToken<ArrayList<XSInspectCheckoutListDetailBean>>() {
        }.getType(), status);
        param("type", type);
        param("ionId", ionId);
        param("code", code);
    }
}
