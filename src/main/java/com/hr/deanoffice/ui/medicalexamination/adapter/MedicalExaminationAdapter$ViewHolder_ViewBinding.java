/*
 * Binds the fourteen views of one examination list row into the adapter's ViewHolder fields. Each
 * view is found by id and type-checked, and unbind clears the same fourteen fields again. No
 * listeners are attached here; the adapter sets every click handler in onBindViewHolder.
 */
package com.hr.deanoffice.ui.medicalexamination.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class MedicalExaminationAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; it is null once unbind has run.
     */
    private MedicalExaminationAdapter.ViewHolder target;

    /**
     * Reached through ButterKnife.bind in the ViewHolder constructor, with the inflated row as the
     * source.
     */
    public MedicalExaminationAdapter$ViewHolder_ViewBinding(MedicalExaminationAdapter.ViewHolder target, View source) {
        this.target = target;

        // Every lookup fails with its description string if the id is absent from the row layout
        // inflated by the adapter.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCommunication = Utils.findRequiredViewAsType(source, R.id.tv_communication, "field 'tvCommunication'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tvRemove'", TextView.class);
        target.tvReportStatus = Utils.findRequiredViewAsType(source, R.id.tv_report_status, "field 'tvReportStatus'", TextView.class);
        target.tvReadStatus = Utils.findRequiredViewAsType(source, R.id.tv_read_status, "field 'tvReadStatus'", TextView.class);
        target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
        target.llReprt = Utils.findRequiredViewAsType(source, R.id.ll_reprt, "field 'llReprt'", LinearLayout.class);
        target.tvButtonOne = Utils.findRequiredViewAsType(source, R.id.tv_button_one, "field 'tvButtonOne'", TextView.class);
        target.tvButtonTwo = Utils.findRequiredViewAsType(source, R.id.tv_button_two, "field 'tvButtonTwo'", TextView.class);
        target.tvButtonThree = Utils.findRequiredViewAsType(source, R.id.tv_button_three, "field 'tvButtonThree'", TextView.class);
        // The field name tvRoateStatus is bound to the id tv_rotate_status; the quoted text only
        // labels the error.
        target.tvRoateStatus = Utils.findRequiredViewAsType(source, R.id.tv_rotate_status, "field 'tvRoateStatus'", TextView.class);
    }

    /**
     * Clears the holder's view references; it is not called anywhere in the adapter itself.
     */
    @Override
    public void unbind() {
        MedicalExaminationAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvCommunication = null;
        target.tvStatus = null;
        target.tvPackageName = null;
        target.tvOrderTime = null;
        target.tvRemove = null;
        target.tvReportStatus = null;
        target.tvReadStatus = null;
        target.tvReportTime = null;
        target.llReprt = null;
        target.tvButtonOne = null;
        target.tvButtonTwo = null;
        target.tvButtonThree = null;
        target.tvRoateStatus = null;
    }
}
