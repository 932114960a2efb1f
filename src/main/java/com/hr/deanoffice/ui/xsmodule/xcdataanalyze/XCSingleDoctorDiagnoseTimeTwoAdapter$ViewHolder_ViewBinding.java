/*
 * Wires the views of one row of the single-doctor grouping list into its holder, and later clears
 * them. The constructor looks up each child of the row view by id and stores it on the holder's
 * package-visible fields. unbind then drops every reference so the views can be released. The two
 * calls must come in that order, and unbind may run only once per binding.
 */
package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XCSingleDoctorDiagnoseTimeTwoAdapter$ViewHolder_ViewBinding implements Unbinder {

    private XCSingleDoctorDiagnoseTimeTwoAdapter.ViewHolder holder;

    public XCSingleDoctorDiagnoseTimeTwoAdapter$ViewHolder_ViewBinding(
            XCSingleDoctorDiagnoseTimeTwoAdapter.ViewHolder target, View source) {

        this.holder = target;

        // Each required lookup fails with an exception naming the field when the row layout lacks
        // the id or holds a view of another type, so a layout change shows up at bind time rather
        // than as a later null.
        target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'",
                                                         TextView.class);

        target.tvHospitalMsg = Utils.findRequiredViewAsType(source, R.id.tv_hospital_msg, "field 'tvHospitalMsg'",
                                                            TextView.class);

        target.tvVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tvVisitTime'",
                                                          TextView.class);

        target.tvPatient = Utils.findRequiredViewAsType(source, R.id.tv_patient, "field 'tvPatient'",
                                                        TextView.class);

        target.rlPersonGoPost = Utils.findRequiredViewAsType(source, R.id.rl_person_go_post, "field 'rlPersonGoPost'",
                                                             RelativeLayout.class);

        // viewLine and viewBar are kept as plain View because only their visibility is changed.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");

        target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    }

    @Override

    public void unbind() {

        XCSingleDoctorDiagnoseTimeTwoAdapter.ViewHolder target = holder;

        // A second unbind finds holder already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing holder first marks this binding as spent before the fields are nulled.
        holder = null;

        target.tvAreaName = null;

        target.tvHospitalMsg = null;

        target.tvVisitTime = null;

        target.tvPatient = null;

        target.rlPersonGoPost = null;

        target.viewLine = null;

        target.viewBar = null;
    }

}
