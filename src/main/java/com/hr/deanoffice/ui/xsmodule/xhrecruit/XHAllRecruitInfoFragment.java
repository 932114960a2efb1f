package com.hr.deanoffice.ui.xsmodule.xhrecruit;

/**
 * The "全部" tab of the drug-trial recruitment screen: every recruitment (status "1"), shown,
 * searched and paged as the department tab's list.
 */
public class XHAllRecruitInfoFragment extends XHSelfDeptFragment {

    @Override
    protected String recruitStatus() {
        return "1";
    }
}
