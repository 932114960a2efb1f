package com.hr.deanoffice.ui.xsmodule.xifamily;

import com.hr.deanoffice.bean.XIArticleColumnBean;

import java.util.HashMap;
import java.util.List;

import rx.functions.Action2;

/**
 * Choosing an article to push to a patient. One tab per column (ArticleColumnRequest), each a
 * {@link XIChoiceArticleFragment} of that column's items; the search text is kept in {@link #searchKeyword},
 * which the tabs send.
 */
public class XIChoiceArticleNewActivity extends XIChoiceTabsActivity<XIArticleColumnBean, XIChoiceArticleFragment> {

    /** The search text the tabs filter by. */
    public static String searchKeyword = "";

    public XIChoiceArticleNewActivity() {
        super("选择文章", "xi_follow_visit_service_eight", "xi_follow_visit_service_ten");
    }

    @Override
    protected void setKeyword(String keyword) {
        searchKeyword = keyword;
    }

    @Override
    protected void requestColumns(HashMap<String, Object> params, Action2<List<XIArticleColumnBean>, String> done) {
        new ArticleColumnRequest(context, params).execute(done);
    }

    @Override
    protected XIChoiceArticleFragment newTab(XIArticleColumnBean column, String type, String patientId) {
        return XIChoiceArticleFragment.newInstance(column.getMenuName(), column.getMenuCode(), type, patientId);
    }

    @Override
    protected void reload(XIChoiceArticleFragment tab) {
        tab.loadArticles(context, true);
    }
}
