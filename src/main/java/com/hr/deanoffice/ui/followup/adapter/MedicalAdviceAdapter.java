/*
 * Shows a stay's medical orders read-only, three lines each: the order text, the dosage with its
 * route, and the status with its entry time.
 */
package com.hr.deanoffice.ui.followup.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.FUMedicalAdviceBean;
import com.hr.deanoffice.ui.adapter.TextRowAdapter;
import com.hr.deanoffice.utils.StringUtils;

import java.util.List;

/** The medical orders of a stay: order text, dosage and route, status and entry time. */
public class MedicalAdviceAdapter extends TextRowAdapter<FUMedicalAdviceBean> {

    public MedicalAdviceAdapter(Context context, List<FUMedicalAdviceBean> items) {
        super(context, items);
    }

    @Override
    protected String[] texts(FUMedicalAdviceBean a) {
        // A dosage of 0 becomes null, so that line offers only the route. Otherwise the number is
        // followed directly by its unit, or by nothing when the unit is null.
        String dosage = a.getDOSAGE() == 0 ? null : a.getDOSAGE() + (a.getDOSAGE_UNITS() == null ? "" : a.getDOSAGE_UNITS());
        return new String[]{a.getORDER_TEXT(), StringUtils.join(dosage, a.getADMINISTRATION()),
                StringUtils.join(a.getORDER_STATUS(), a.getENTER_DATE_TIME())};
    }
}
