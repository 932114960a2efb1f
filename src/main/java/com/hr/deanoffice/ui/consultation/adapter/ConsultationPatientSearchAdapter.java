/*
 * Shows the patients found for a consultation, one row each. A tap opens no screen; the tapped
 * patient is handed to the caller's callback, so the caller decides what picking means.
 */
package com.hr.deanoffice.ui.consultation.adapter;

import android.content.Context;
import android.view.View;

import com.hr.deanoffice.bean.ConsultationPatientModel;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.adapter.TextRowAdapter;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.utils.StringUtils;

import java.util.List;

/** The patients to pick for a consultation: name, sex, number, phone; a tap hands one over. */
public class ConsultationPatientSearchAdapter extends TextRowAdapter<ConsultationPatientModel> {

    public ConsultationPatientSearchAdapter(Context context, final List<ConsultationPatientModel> items,
                                            final ResultCallback<ConsultationPatientModel> callback) {
        super(context, items);
        setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads from the same list object given to the constructor, so the position must
                // index that list, and any change to it must stay in step with the shown rows.
                callback.onResult(items.get(position));
            }
        });
    }

    @Override
    protected String[] texts(ConsultationPatientModel p) {
        return new String[]{StringUtils.join(p.getNAME(), p.getSEX_NAME()), labelled("门诊号/住院号", p.getCLINIC_CODE()),
                labelled("联系电话", p.getRELA_PHONE())};
    }
}
