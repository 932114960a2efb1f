package com.hr.deanoffice.ui.fragment;

import com.hr.deanoffice.bean.OutpatientGHtypeBean;
import com.hr.deanoffice.bean.OutpatientWorkBean;

import java.util.List;

/**
 * The registrations page of the outpatient registration screens: the charts of
 * {@link MenZhenGHWorkFragment}, fed from the answers of the four registration requests (10010
 * kinds of registration, 10011 levels, 10012 departments, 10016 doctors) with the total counted
 * so far.
 */
public class RegisterCountFragment extends MenZhenGHWorkFragment {

    /** 10010: registrations by kind, with the total registrations. */
    public void showRegisterTypePie(List<OutpatientGHtypeBean> list, int totalCount) {
        setDeptTypeData(list, "", totalCount);
    }

    /** 10011: registrations by level. */
    public void showDoctorPie(List<OutpatientWorkBean> list, int totalCount) {
        setLevelData(list, "", totalCount);
    }

    /** 10012: registrations by department (the list must not be empty). */
    public void showDoctorClassPie(List<OutpatientWorkBean> list, int totalCount) {
        setDeptWorkData(list);
    }

    /** 10016: registrations by doctor (the list must not be empty). */
    public void showTicketTypePie(List<OutpatientWorkBean> list, int totalCount) {
        setDocWorkData(list);
    }
}
