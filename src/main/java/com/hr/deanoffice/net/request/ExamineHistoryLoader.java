package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.HistoryExamineBean;

import java.util.List;

/**
 * A patient's earlier lab visits with their tests (endpoint "examineHistory", parameter patientNo:
 * the medical record id); newest first.
 */
public class ExamineHistoryLoader extends TypedRequest<List<HistoryExamineBean>> {

    public ExamineHistoryLoader(Context context, String patientNo) {
        super(context, "examineHistory", new TypeToken<List<HistoryExamineBean>>() {
        }.getType());
        param("patientNo", patientNo);
    }
}
