package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.HistoryInspectBean;

import java.util.List;

/**
 * A patient's earlier exams (imaging) (endpoint "inspectHistory", parameter patientNo: the medical
 * record id); newest first.
 */
public class InspectHistoryLoader extends TypedRequest<List<HistoryInspectBean>> {

    public InspectHistoryLoader(Context context, String patientNo) {
        super(context, "inspectHistory", new TypeToken<List<HistoryInspectBean>>() {
        }.getType());
        param("patientNo", patientNo);
    }
}
