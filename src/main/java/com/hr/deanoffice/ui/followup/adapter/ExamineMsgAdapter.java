/*
 * Shows a stay's laboratory tests read-only, three lines per test: the order name, the patient's
 * department, and the labelled test time, each taken as it stands.
 */
package com.hr.deanoffice.ui.followup.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.FUExamineMsgBean;
import com.hr.deanoffice.ui.adapter.TextRowAdapter;

import java.util.List;

/** The laboratory tests of a stay: test name, patient's department, time. */
public class ExamineMsgAdapter extends TextRowAdapter<FUExamineMsgBean> {

    public ExamineMsgAdapter(Context context, List<FUExamineMsgBean> items) {
        super(context, items);
    }

    @Override
    protected String[] texts(FUExamineMsgBean e) {
        return new String[]{e.getTEST_ORDER_NAME(), e.getPATIENT_DEPT_NAME(), labelled("检验时间", e.getCHECK_TIME())};
    }
}
