/*
 * Connects a PMMakeAnAppointmentRecordParticularsActivity to its inflated layout. The constructor
 * looks up the title view and every consultation row under source and assigns each one to the
 * activity field of the same name. It then sends titleButton's clicks to the activity's onClick.
 * unbind clears the same fields and removes that listener. The activity's init dereferences these
 * fields, so they hold views only between construction and unbind.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.ConsultationItemLayout;
import com.hr.deanoffice.ui.view.ConsultationResultItemLayout;

public class PMMakeAnAppointmentRecordParticularsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as its already-cleared
     * marker.
     */
    private PMMakeAnAppointmentRecordParticularsActivity target;

    /**
     * titleButton has no field in the activity, so this is kept only so unbind can detach the
     * click listener.
     */
    private View titleButtonView;

    public PMMakeAnAppointmentRecordParticularsActivity_ViewBinding(final PMMakeAnAppointmentRecordParticularsActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required. A missing id, or a view of another type, raises an exception
        // whose message includes the quoted field description, so the layout has to define all 22
        // field ids plus titleButton.
        target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
        // The sixteen rows from here are typed ConsultationItemLayout, and init fills each of them
        // unconditionally through setMessage.
        target.wsCsPatientName = Utils.findRequiredViewAsType(source, R.id.wsCsPatientName, "field 'wsCsPatientName'", ConsultationItemLayout.class);
        target.wsCsPatientSex = Utils.findRequiredViewAsType(source, R.id.wsCsPatientSex, "field 'wsCsPatientSex'", ConsultationItemLayout.class);
        target.wsCsPatientAge = Utils.findRequiredViewAsType(source, R.id.wsCsPatientAge, "field 'wsCsPatientAge'", ConsultationItemLayout.class);
        target.wsCsType = Utils.findRequiredViewAsType(source, R.id.wsCsType, "field 'wsCsType'", ConsultationItemLayout.class);
        target.wsCsLevel = Utils.findRequiredViewAsType(source, R.id.wsCsLevel, "field 'wsCsLevel'", ConsultationItemLayout.class);
        target.wsCsWouldCreateNewMedicalOrder = Utils.findRequiredViewAsType(source, R.id.wsCsWouldCreateNewMedicalOrder, "field 'wsCsWouldCreateNewMedicalOrder'", ConsultationItemLayout.class);
        target.wsCsApplyDepartment = Utils.findRequiredViewAsType(source, R.id.wsCsApplyDepartment, "field 'wsCsApplyDepartment'", ConsultationItemLayout.class);
        target.wsCsApplyDoctor = Utils.findRequiredViewAsType(source, R.id.wsCsApplyDoctor, "field 'wsCsApplyDoctor'", ConsultationItemLayout.class);
        target.wsCsApplyTime = Utils.findRequiredViewAsType(source, R.id.wsCsApplyTime, "field 'wsCsApplyTime'", ConsultationItemLayout.class);
        target.wsCsEmpowerDate = Utils.findRequiredViewAsType(source, R.id.wsCsEmpowerDate, "field 'wsCsEmpowerDate'", ConsultationItemLayout.class);
        target.wsCsEndDate = Utils.findRequiredViewAsType(source, R.id.wsCsEndDate, "field 'wsCsEndDate'", ConsultationItemLayout.class);
        target.wsCsPlanDate = Utils.findRequiredViewAsType(source, R.id.wsCsPlanDate, "field 'wsCsPlanDate'", ConsultationItemLayout.class);
        target.wsCsRealDate = Utils.findRequiredViewAsType(source, R.id.wsCsRealDate, "field 'wsCsRealDate'", ConsultationItemLayout.class);
        target.wsCsPlace = Utils.findRequiredViewAsType(source, R.id.wsCsPlace, "field 'wsCsPlace'", ConsultationItemLayout.class);
        target.wsCsFollowDepartment = Utils.findRequiredViewAsType(source, R.id.wsCsFollowDepartment, "field 'wsCsFollowDepartment'", ConsultationItemLayout.class);
        target.wsCsFollowExpert = Utils.findRequiredViewAsType(source, R.id.wsCsFollowExpert, "field 'wsCsFollowExpert'", ConsultationItemLayout.class);
        // These last five are ConsultationResultItemLayout, a different type from the rows above.
        // Swapping an id between the two groups in the layout would fail the type check when
        // binding.
        target.wsCsSummary = Utils.findRequiredViewAsType(source, R.id.wsCsSummary, "field 'wsCsSummary'", ConsultationResultItemLayout.class);
        target.wsCsResult = Utils.findRequiredViewAsType(source, R.id.wsCsResult, "field 'wsCsResult'", ConsultationResultItemLayout.class);
        target.wsCsExamineResult = Utils.findRequiredViewAsType(source, R.id.wsCsExamineResult, "field 'wsCsExamineResult'", ConsultationResultItemLayout.class);
        target.wsCsRecord = Utils.findRequiredViewAsType(source, R.id.wsCsRecord, "field 'wsCsRecord'", ConsultationResultItemLayout.class);
        target.wsCsFirstDiagnoseOpinion = Utils.findRequiredViewAsType(source, R.id.wsCsFirstDiagnoseOpinion, "field 'wsCsFirstDiagnoseOpinion'", ConsultationResultItemLayout.class);
        // titleButton is looked up only to attach the click, not stored in the activity.
        view = Utils.findRequiredView(source, R.id.titleButton, "method 'onClick'");
        titleButtonView = view;
        // The debouncing listener ignores further clicks until its posted re-enable runs on the
        // main thread, so a double tap finishes the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PMMakeAnAppointmentRecordParticularsActivity target = this.target;
        // A second call throws instead of silently doing nothing, because the first call nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so from here on the binding no longer refers to the
        // activity.
        this.target = null;

        // After these assignments, any later use of these fields in the activity sees null.
        target.mTv_title = null;
        target.wsCsPatientName = null;
        target.wsCsPatientSex = null;
        target.wsCsPatientAge = null;
        target.wsCsType = null;
        target.wsCsLevel = null;
        target.wsCsWouldCreateNewMedicalOrder = null;
        target.wsCsApplyDepartment = null;
        target.wsCsApplyDoctor = null;
        target.wsCsApplyTime = null;
        target.wsCsEmpowerDate = null;
        target.wsCsEndDate = null;
        target.wsCsPlanDate = null;
        target.wsCsRealDate = null;
        target.wsCsPlace = null;
        target.wsCsFollowDepartment = null;
        target.wsCsFollowExpert = null;
        target.wsCsSummary = null;
        target.wsCsResult = null;
        target.wsCsExamineResult = null;
        target.wsCsRecord = null;
        target.wsCsFirstDiagnoseOpinion = null;

        // Removing the listener ends its hold on target, which the anonymous listener captured as
        // a final constructor parameter.
        titleButtonView.setOnClickListener(null);
        titleButtonView = null;
    }
}
