/*
 * Shows follow-up patients read-only, four lines each, with small fallbacks for the sex and the
 * discharge date.
 */
package com.hr.deanoffice.ui.followup.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.FUPatientMsgBean;
import com.hr.deanoffice.ui.adapter.TextRowAdapter;
import com.hr.deanoffice.utils.StringUtils;

import java.util.List;

/** Follow-up patients: name, sex and age; department and doctor; inpatient number; stay dates. */
public class FUPatientAdapter extends TextRowAdapter<FUPatientMsgBean> {

    public FUPatientAdapter(Context context, List<FUPatientMsgBean> items) {
        super(context, items);
    }

    @Override
    protected String[] texts(FUPatientMsgBean p) {
        // The report's sex name wins; the patient's own sex field is used only when that name is
        // null.
        String sex = p.getREPORTSEXNAME() != null ? p.getREPORTSEXNAME() : p.getPATIENT_SEX();
        // When there is no discharge date, null is passed instead of the text "至 null", so the
        // last line carries only the admission date.
        return new String[]{StringUtils.join(p.getPATIENTNAME(), sex, p.getAGE()),
                StringUtils.join(p.getDEPTNAME(), p.getCHARGEDOCNAME()),
                labelled("住院号", p.getINPATIENTNO()),
                StringUtils.join(p.getINDATE(), p.getOUTDATE() == null ? null : "至 " + p.getOUTDATE())};
    }
}
