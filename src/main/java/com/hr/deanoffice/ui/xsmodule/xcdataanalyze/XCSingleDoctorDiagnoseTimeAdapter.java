package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.content.Context;

import com.hr.deanoffice.bean.XCSingleDoctorDiagnoseTimeRequestBean;

import java.util.List;

/**
 * The time per visit per campus: one cell per campus, its count over its name. The list is held, not copied.
 */
public class XCSingleDoctorDiagnoseTimeAdapter extends XCAreaCountAdapter<XCSingleDoctorDiagnoseTimeRequestBean> {

    public XCSingleDoctorDiagnoseTimeAdapter(Context context, List<XCSingleDoctorDiagnoseTimeRequestBean> items) {
        super(context, items);
    }

    @Override
    protected String areaName(XCSingleDoctorDiagnoseTimeRequestBean item) {
        return item.getAREA_NAME();
    }

    @Override
    protected String count(XCSingleDoctorDiagnoseTimeRequestBean item) {
        return item.getKZRCR();
    }
}
