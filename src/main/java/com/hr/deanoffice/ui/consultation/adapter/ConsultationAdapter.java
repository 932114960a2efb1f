package com.hr.deanoffice.ui.consultation.adapter;

import android.content.Intent;
import android.view.View;

import com.hr.deanoffice.bean.ConsultationModel;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.adapter.TextRowAdapter;
import com.hr.deanoffice.ui.consultation.activity.ConsultationConfirmActivity;
import com.hr.deanoffice.ui.consultation.activity.ConsultationNotConfirmActivity;
import com.hr.deanoffice.utils.StringUtils;

import java.util.List;

/**
 * The international consultations of one tab (type "1" applied for, "2" asking the doctor, "3"
 * recorded): patient, department and experts, state, time. A tap opens the consultation: one still
 * waiting for the doctor's opinion (tab "2", state "0") in ConsultationNotConfirmActivity with its
 * id, any other in ConsultationConfirmActivity with the consultation and "type" + the tab.
 */
public class ConsultationAdapter extends TextRowAdapter<ConsultationModel> {

    public ConsultationAdapter(final BaseActivity activity, final List<ConsultationModel> items, final String type) {
        super(activity, items);
        setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                ConsultationModel model = items.get(position);
                if ("2".equals(type) && "0".equals(model.getState())) {
                    activity.startActivity(new Intent(activity, ConsultationNotConfirmActivity.class)
                            .putExtra("type1", model.getId()));
                } else {
                    activity.startActivity(new Intent(activity, ConsultationConfirmActivity.class)
                            .putExtra("type1", model).putExtra("type2", "type" + type));
                }
            }
        });
    }

    @Override
    protected String[] texts(ConsultationModel m) {
        return new String[]{StringUtils.join(m.getName(), m.getSexCode(), m.getAge(), m.getStateName()),
                StringUtils.join(m.getConsultationDeptName(), m.getSpecialistsName()),
                labelled("申请医生", m.getApplyDocName()),
                labelled("会诊时间", m.getConsultationDate())};
    }
}
