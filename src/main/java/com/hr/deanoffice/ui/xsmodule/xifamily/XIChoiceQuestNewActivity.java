package com.hr.deanoffice.ui.xsmodule.xifamily;

import com.hr.deanoffice.bean.XIQuestColumnBean;

import java.util.HashMap;
import java.util.List;

import rx.functions.Action2;

/**
 * Choosing a questionnaire to push to a patient. One tab per column (ColumnRequest), each a
 * {@link XIChoiceQuestFragment} of that column's items; the search text is kept in {@link #currentKeyword},
 * which the tabs send.
 */
public class XIChoiceQuestNewActivity extends XIChoiceTabsActivity<XIQuestColumnBean, XIChoiceQuestFragment> {

    /** The search text the tabs filter by. */
    public static String currentKeyword = "";

    public XIChoiceQuestNewActivity() {
        super("选择问卷", "xi_follow_visit_service_seven", "xi_follow_visit_service_nine");
    }

    @Override
    protected void setKeyword(String keyword) {
        currentKeyword = keyword;
    }

    @Override
    protected void requestColumns(HashMap<String, Object> params, Action2<List<XIQuestColumnBean>, String> done) {
        new ColumnRequest(context, params).execute(done);
    }

    @Override
    protected XIChoiceQuestFragment newTab(XIQuestColumnBean column, String type, String patientId) {
        return XIChoiceQuestFragment.newInstance(column.getMenuName(), column.getMenuCode(), type, patientId);
    }

    @Override
    protected void reload(XIChoiceQuestFragment tab) {
        tab.loadQuestions(context, true);
    }
}
