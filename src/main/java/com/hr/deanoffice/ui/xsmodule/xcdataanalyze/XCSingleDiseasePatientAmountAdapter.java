package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.content.Context;

import com.hr.deanoffice.bean.XCSingleDiseasePatientAmountRequestBean;

import java.util.List;

/**
 * The single-disease patient counts per campus: one cell per campus, its count over its name. The list is held, not copied.
 */
public class XCSingleDiseasePatientAmountAdapter extends XCAreaCountAdapter<XCSingleDiseasePatientAmountRequestBean> {

    public XCSingleDiseasePatientAmountAdapter(Context context, List<XCSingleDiseasePatientAmountRequestBean> items) {
        super(context, items);
    }

    @Override
    protected String areaName(XCSingleDiseasePatientAmountRequestBean item) {
        return item.getAREA_NAME();
    }

    @Override
    protected String count(XCSingleDiseasePatientAmountRequestBean item) {
        return item.getKZRCR();
    }
}
