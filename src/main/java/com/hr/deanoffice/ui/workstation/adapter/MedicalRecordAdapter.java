/*
 * Binds a record row through the shared holder, and builds a multi-line detail text from the
 * record fields for the selected position only. Unselected rows get an empty detail, so changing
 * the selection and refreshing closes the old row and opens the new one. Two private helpers
 * format the vital signs and join the non-empty lines.
 */
package com.hr.deanoffice.ui.workstation.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.WSCheckHistoryMedicalRecordBean;

import java.util.List;

/**
 * A patient's earlier outpatient records (date, department, doctor, diagnosis). The selected
 * record is opened up with its complaint, history, vital signs, findings and advice.
 */
public class MedicalRecordAdapter extends WSListAdapter<WSCheckHistoryMedicalRecordBean> {

    public MedicalRecordAdapter(Context context, List<WSCheckHistoryMedicalRecordBean> items) {
        super(context, items);
    }

    @Override
    protected void bind(Holder holder, WSCheckHistoryMedicalRecordBean bean, int position) {
        String detail = "";
        if (position == getSelectedPosition()) {
            // Each field becomes one line, and the four vital signs share a single line. lines
            // drops any part that is null or empty, so a section whose text is empty leaves no
            // blank line.
            detail = lines(field("主诉", bean.getMainDesc()),
                    field("现病史", bean.getPresentIllness()),
                    field("既往史", bean.getHistorySpecil()),
                    field("过敏史", bean.getAllergicHistory()),
                    field("家族史", bean.getHeredityHis()),
                    join(field("体温", number(bean.getTemperature())), field("脉搏", number(bean.getPulse())),
                            field("呼吸", number(bean.getBreathing())), field("血压", bean.getBloodPressure())),
                    field("体格检查", bean.getPhysicalExamination()),
                    field("辅助检查", bean.getCheckResult()),
                    field("处理意见", bean.getAdvice()));
        }
        holder.set(join(bean.getDeptName(), bean.getDocName()),
                field("诊断", bean.getDiagnose1()),
                detail,
                bean.getCreateTime());
    }

    /** A vital sign as text; 0 (not taken) as "". */
    private static String number(float value) {
        // Whole values print without a fraction: 37.0 gives "37", 36.5 gives "36.5", and 0 gives
        // "".
        return value == 0 ? "" : (value == (int) value ? String.valueOf((int) value) : String.valueOf(value));
    }

    /**
     * Joins the non-empty parts with newlines; if every part is empty, the result is "".
     */
    private static String lines(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                // The separator goes only between kept parts, so there is never a leading or
                // trailing newline.
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
