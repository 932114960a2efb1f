/*
 * Binds a lab-visit row through the shared holder, then appends one clickable line per test under
 * the selected row only. Row views are reused, so each bind first strips the lines that an earlier
 * bind added, keeping the first three children of the row.
 */
package com.hr.deanoffice.ui.workstation.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.deanoffice.bean.HistoryExamineBean;
import com.hr.deanoffice.ui.workstation.detailactivity.InspectResultActivity;

import java.util.List;

/**
 * A patient's earlier lab visits (date, department, doctor). The selected visit is opened up with
 * its tests; a tap on a test opens its result (InspectResultActivity, examineType "1").
 */
public class ExamineHistoryAdapter extends WSListAdapter<HistoryExamineBean> {

    public ExamineHistoryAdapter(Context context, List<HistoryExamineBean> items) {
        super(context, items);
    }

    @Override
    protected void bind(Holder holder, HistoryExamineBean bean, int position) {
        holder.set(join(bean.getDeptName(), bean.getDocName()),
                join(bean.getName(), bean.getSex(), bean.getAge()),
                "",
                bean.getLisTime());
        // The test lines go into the parent of the detail view, which is cast to a ViewGroup
        // holding three fixed children ahead of them.
        ViewGroup row = (ViewGroup) holder.detail.getParent();
        // Test lines of an earlier bind of this row view are removed first.
        for (int i = row.getChildCount() - 1; i > 2; i--) {
            // Removing from the end keeps the lower indexes valid: with 5 children, index 4 and
            // then index 3 go, and indexes 0 to 2 stay.
            row.removeViewAt(i);
        }
        // Unselected rows and visits with a null test list end here, already stripped, so they
        // show no tests.
        if (position != getSelectedPosition() || bean.getList() == null) {
            return;
        }
        for (final HistoryExamineBean.ListBean test : bean.getList()) {
            TextView line = new TextView(context);
            line.setText(join(test.getTEST_ORDER_NAME(), test.getSTATES() == 1 ? "已出结果" : "未出结果",
                    test.getCHECK_TIME()));
            // A state of 1 gives green text; any other state gives grey.
            line.setTextColor(test.getSTATES() == 1 ? 0xFF3BAE37 : Color.GRAY);
            line.setPadding(0, 12, 0, 12);
            line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own test, so a tap opens the result for that line
                    // only.
                    Intent intent = new Intent(context, InspectResultActivity.class);
                    intent.putExtra("examineType", "1");
                    intent.putExtra("examineDetail", test);
                    context.startActivity(intent);
                }
            });
            row.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
