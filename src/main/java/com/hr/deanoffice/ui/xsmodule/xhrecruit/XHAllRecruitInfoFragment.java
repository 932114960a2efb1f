package com.hr.deanoffice.ui.xsmodule.xhrecruit;

import android.os.Bundle;
import android.view.View;

/**
 * The "全部" tab of the drug-trial recruitment screen: every recruitment (status "1"), shown,
 * searched and paged as the department tab's list. As the first tab it loads once its list is made.
 */
public class XHAllRecruitInfoFragment extends XHSelfDeptFragment {

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        loadData(activity, true);
    }

    @Override
    protected String recruitStatus() {
        return "1";
    }
}
