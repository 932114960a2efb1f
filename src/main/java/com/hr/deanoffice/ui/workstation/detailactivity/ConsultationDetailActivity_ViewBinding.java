/*
 * Binds ConsultationDetailActivity's fields to views found under a source view and routes clicks
 * on the back container and the submit button to the activity's onClick. The constructor looks up
 * every view once, assigns each field directly on the target, and keeps the two clickable views.
 * unbind() then detaches their listeners through those kept views. unbind() may run only once; it
 * clears every bound field and listener so the views no longer reach the activity.
 */
package com.hr.deanoffice.ui.workstation.detailactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.ConsultationItemLayout;
import com.hr.deanoffice.ui.view.ConsultationResultItemLayout;
import com.hr.deanoffice.ui.view.ConsultationUnRecordItemLayout;

/**
 * Unbinder exposes unbind() as the single teardown call for these bindings.
 */
public class ConsultationDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); after that, null marks the bindings as already
     * cleared.
     */
    private ConsultationDetailActivity target;

    /**
     * Held only so unbind() can remove the click listeners these views carry; no activity field
     * holds them.
     */
    private View leftContainerView;
    private View submitView;

    public ConsultationDetailActivity_ViewBinding(final ConsultationDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn.
        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent under source or
        // the view is not of the given class. The quoted string names the field in that error
        // message.
        target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
        target.wsCsPatientName = Utils.findRequiredViewAsType(source, R.id.ws_cs_patient_name, "field 'wsCsPatientName'", ConsultationItemLayout.class);
        target.wsCsPatientSex = Utils.findRequiredViewAsType(source, R.id.ws_cs_patient_sex, "field 'wsCsPatientSex'", ConsultationItemLayout.class);
        target.wsCsPatientAge = Utils.findRequiredViewAsType(source, R.id.ws_cs_patient_age, "field 'wsCsPatientAge'", ConsultationItemLayout.class);
        target.wsCsType = Utils.findRequiredViewAsType(source, R.id.ws_cs_type, "field 'wsCsType'", ConsultationItemLayout.class);
        target.wsCsLevel = Utils.findRequiredViewAsType(source, R.id.ws_cs_level, "field 'wsCsLevel'", ConsultationItemLayout.class);
        target.wsCsWouldCreateNewMedicalOrder = Utils.findRequiredViewAsType(source, R.id.ws_cs_would_create_new_medical_order, "field 'wsCsWouldCreateNewMedicalOrder'", ConsultationItemLayout.class);
        target.wsCsApplyDepartment = Utils.findRequiredViewAsType(source, R.id.ws_cs_apply_department, "field 'wsCsApplyDepartment'", ConsultationItemLayout.class);
        target.wsCsApplyDoctor = Utils.findRequiredViewAsType(source, R.id.ws_cs_apply_doctor, "field 'wsCsApplyDoctor'", ConsultationItemLayout.class);
        target.wsCsApplyTime = Utils.findRequiredViewAsType(source, R.id.ws_cs_apply_time, "field 'wsCsApplyTime'", ConsultationItemLayout.class);
        target.wsCsEmpowerDate = Utils.findRequiredViewAsType(source, R.id.ws_cs_empower_date, "field 'wsCsEmpowerDate'", ConsultationItemLayout.class);
        target.wsCsEndDate = Utils.findRequiredViewAsType(source, R.id.ws_cs_end_date, "field 'wsCsEndDate'", ConsultationItemLayout.class);
        target.wsCsPlanDate = Utils.findRequiredViewAsType(source, R.id.ws_cs_plan_date, "field 'wsCsPlanDate'", ConsultationItemLayout.class);
        target.wsCsRealDate = Utils.findRequiredViewAsType(source, R.id.ws_cs_real_date, "field 'wsCsRealDate'", ConsultationItemLayout.class);
        target.wsCsPlace = Utils.findRequiredViewAsType(source, R.id.ws_cs_place, "field 'wsCsPlace'", ConsultationItemLayout.class);
        target.wsCsFollowDepartment = Utils.findRequiredViewAsType(source, R.id.ws_cs_follow_department, "field 'wsCsFollowDepartment'", ConsultationItemLayout.class);
        target.wsCsFollowExpert = Utils.findRequiredViewAsType(source, R.id.ws_cs_follow_expert, "field 'wsCsFollowExpert'", ConsultationItemLayout.class);
        target.wsCsSummary = Utils.findRequiredViewAsType(source, R.id.ws_cs_summary, "field 'wsCsSummary'", ConsultationResultItemLayout.class);
        target.wsCsResult = Utils.findRequiredViewAsType(source, R.id.ws_cs_result, "field 'wsCsResult'", ConsultationResultItemLayout.class);
        target.wsCsExamineResult = Utils.findRequiredViewAsType(source, R.id.ws_cs_examine_result, "field 'wsCsExamineResult'", ConsultationResultItemLayout.class);
        target.wsCsRecord = Utils.findRequiredViewAsType(source, R.id.ws_cs_record, "field 'wsCsRecord'", ConsultationResultItemLayout.class);
        target.wsCsFirstDiagnoseOpinion = Utils.findRequiredViewAsType(source, R.id.ws_cs_first_diagnose_opinion, "field 'wsCsFirstDiagnoseOpinion'", ConsultationResultItemLayout.class);
        target.wsCsHaveRecord = Utils.findRequiredViewAsType(source, R.id.ws_cs_have_record, "field 'wsCsHaveRecord'", LinearLayout.class);
        target.wsCsSummaryEt = Utils.findRequiredViewAsType(source, R.id.ws_cs_summary_et, "field 'wsCsSummaryEt'", ConsultationUnRecordItemLayout.class);
        target.wsCsResultEt = Utils.findRequiredViewAsType(source, R.id.ws_cs_result_et, "field 'wsCsResultEt'", ConsultationUnRecordItemLayout.class);
        target.wsCsExamineResultEt = Utils.findRequiredViewAsType(source, R.id.ws_cs_examine_result_et, "field 'wsCsExamineResultEt'", ConsultationUnRecordItemLayout.class);
        target.wsCsRecordEt = Utils.findRequiredViewAsType(source, R.id.ws_cs_record_et, "field 'wsCsRecordEt'", ConsultationUnRecordItemLayout.class);
        target.wsCsFirstDiagnoseOpinionEt = Utils.findRequiredViewAsType(source, R.id.ws_cs_first_diagnose_opinion_et, "field 'wsCsFirstDiagnoseOpinionEt'", ConsultationUnRecordItemLayout.class);
        target.wsCsSaveTemplate = Utils.findRequiredViewAsType(source, R.id.ws_cs_save_template, "field 'wsCsSaveTemplate'", Switch.class);
        target.wsCsUnRecord = Utils.findRequiredViewAsType(source, R.id.ws_cs_unRecord, "field 'wsCsUnRecord'", LinearLayout.class);
        // This view is a click target only, so it is kept in leftContainerView rather than in a
        // field of the activity.
        view = Utils.findRequiredView(source, R.id.common_left_container, "method 'onClick'");
        leftContainerView = view;
        // DebouncingOnClickListener ignores clicks until it re-enables on the next main-thread
        // pass, and that flag is shared by all such listeners. A quick double tap, or a tap on
        // back and submit together, therefore calls onClick once. Both listeners call the same
        // onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same wiring for submit; the description names only the method because no field holds
        // this view.
        view = Utils.findRequiredView(source, R.id.ws_cs_submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ConsultationDetailActivity target = this.target;
        // A second call throws here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the clearing below, so the guard above still holds even if a later step
        // throws.
        this.target = null;


        // Nulling the fields drops the activity's references to the view tree, so nothing in the
        // activity may touch these views after unbind().
        target.commonTitleTv = null;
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
        target.wsCsHaveRecord = null;
        target.wsCsSummaryEt = null;
        target.wsCsResultEt = null;
        target.wsCsExamineResultEt = null;
        target.wsCsRecordEt = null;
        target.wsCsFirstDiagnoseOpinionEt = null;
        target.wsCsSaveTemplate = null;
        target.wsCsUnRecord = null;

        // Each listener captures target, so removing the listeners before dropping the references
        // stops the views from keeping the activity reachable.
        leftContainerView.setOnClickListener(null);
        leftContainerView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
