package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XSInspectCheckoutListBean;
import com.hr.deanoffice.net.JsonUtils;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * One page of a patient's tests and exams (endpoint "inspectionList"): patientNo, source ("1"
 * outpatient: the id card number, "2" inpatient: the medical record id), page (from "1") and
 * rows ({@link #PAGE_SIZE}). The answer is {"total": all matches, "rows": the page}; the
 * total is kept in {@link #totalCount}, so a screen can tell whether another page exists.
 */
public class InspectionListLoader extends StatusRequest<ArrayList<XSInspectCheckoutListBean>> {

    public static final int PAGE_SIZE = 50;

    /** The total of the last answered request. */
    public static int totalCount;

    @SuppressWarnings("rawtypes")
    public InspectionListLoader(Context context, String patientNo, String source, String page, Action1 status) {
        super(context, "inspectionList", new TypeToken<ArrayList<XSInspectCheckoutListBean>>() {
        }.getType(), status);
        param("patientNo", patientNo);
        param("source", source);
        param("page", page);
        param("rows", PAGE_SIZE);
    }

    @Override
    protected ArrayList<XSInspectCheckoutListBean> convert(String data) {
        JsonObject page = JsonParser.parseString(data).getAsJsonObject();
        totalCount = page.get("total").getAsInt();
        return JsonUtils.fromJson(page.get("rows").toString(), new TypeToken<ArrayList<XSInspectCheckoutListBean>>() {
        }.getType());
    }
}
