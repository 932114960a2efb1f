package com.hr.deanoffice.ui.xsmodule.xmembryo;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XMQueryQuestionListBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * Patients' follow-up questionnaires to audit (auditStatus waiting / audited), a page at a time.
 */
public class QuestionListLoader extends TypedRequest<List<XMQueryQuestionListBean>> {

    public QuestionListLoader(Context context, Map<String, ?> params) {
        super(context, "questionnaireAuditList", new TypeToken<List<XMQueryQuestionListBean>>() {
        }.getType());
        params(params);
    }
}
