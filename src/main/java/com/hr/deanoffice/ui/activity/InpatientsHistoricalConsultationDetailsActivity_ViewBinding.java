/*
 * Connects the detail activity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each id in source, checks its type and assigns the view straight to the
 * activity's package-visible field. ButterKnife's Utils throws IllegalStateException naming the
 * field when a required id is missing or has another type, so the layout must contain all of them.
 * The application button and the back icon get debounced listeners that forward to onViewClicked,
 * and those two views are kept so unbind can detach them; unbind reverses the constructor and may
 * run only once.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InpatientsHistoricalConsultationDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private InpatientsHistoricalConsultationDetailsActivity target;

    /**
     * Kept only so unbind can remove the listener. The listener holds target, so leaving it
     * attached would keep the activity reachable from the view.
     */
    private View applicationButtonView;
    private View backView;

    public InpatientsHistoricalConsultationDetailsActivity_ViewBinding(final InpatientsHistoricalConsultationDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup relies on same-package access to the activity's fields; the quoted text
        // appears only in the exception message when the lookup fails.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", RelativeLayout.class);
        target.tvResidentHosName = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_name, "field 'tvResidentHosName'", TextView.class);
        target.tvResidentHosSex = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_sex, "field 'tvResidentHosSex'", TextView.class);
        target.tvResidentHosAge = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_age, "field 'tvResidentHosAge'", TextView.class);
        target.tvResidentHosConsultationType = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_consultation_type, "field 'tvResidentHosConsultationType'", TextView.class);
        target.tvResidentHosConsultationLevel = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_consultation_level, "field 'tvResidentHosConsultationLevel'", TextView.class);
        target.tvResidentHosStatus = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_status, "field 'tvResidentHosStatus'", TextView.class);
        target.tvResidentHosDept = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_dept, "field 'tvResidentHosDept'", TextView.class);
        target.tvResidentHosApplyForPhysician = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_apply_for_physician, "field 'tvResidentHosApplyForPhysician'", TextView.class);
        target.tvResidentHosApplyForDate = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_apply_for_date, "field 'tvResidentHosApplyForDate'", TextView.class);
        target.tvResidentHosApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_apply_date, "field 'tvResidentHosApplyDate'", TextView.class);
        target.tvResidentHosApplyEndDate = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_apply_end_date, "field 'tvResidentHosApplyEndDate'", TextView.class);
        target.tvResidentHosConsultationDate = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_consultation_date, "field 'tvResidentHosConsultationDate'", TextView.class);
        target.tvResidentHosConsultationDate2 = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_consultation_date2, "field 'tvResidentHosConsultationDate2'", TextView.class);
        target.tvResidentHosConsultationPosition = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_consultation_position, "field 'tvResidentHosConsultationPosition'", TextView.class);
        target.tvResidentHosDirectorDoc = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_director_doc, "field 'tvResidentHosDirectorDoc'", TextView.class);
        target.tvResidentHosDirectorDoctor = Utils.findRequiredViewAsType(source, R.id.tv_resident_hos_director_doctor, "field 'tvResidentHosDirectorDoctor'", TextView.class);
        target.etResidentSummaryOfConsultation = Utils.findRequiredViewAsType(source, R.id.et_resident_summary_of_consultation, "field 'etResidentSummaryOfConsultation'", EditText.class);
        target.etResidentConsultationResults = Utils.findRequiredViewAsType(source, R.id.et_resident_consultation_results, "field 'etResidentConsultationResults'", EditText.class);
        target.etResidentTestResult = Utils.findRequiredViewAsType(source, R.id.et_resident_test_result, "field 'etResidentTestResult'", EditText.class);
        target.etResidentConsultationRecord = Utils.findRequiredViewAsType(source, R.id.et_resident_consultation_record, "field 'etResidentConsultationRecord'", EditText.class);
        target.etResidentPreliminaryDiagnosis = Utils.findRequiredViewAsType(source, R.id.et_resident_preliminary_diagnosis, "field 'etResidentPreliminaryDiagnosis'", EditText.class);
        // bt_application is both a field and a click source, so it is found once without a type
        // and then cast, letting one lookup serve both roles.
        view = Utils.findRequiredView(source, R.id.bt_application, "field 'bt_application' and method 'onViewClicked'");
        target.bt_application = Utils.castView(view, R.id.bt_application, "field 'bt_application'", Button.class);
        applicationButtonView = view;
        // DebouncingOnClickListener drops a click that arrives before the re-enable posted by an
        // earlier click has run, so a fast double tap calls onViewClicked once. The anonymous
        // class captures target, which is why the constructor parameter is final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvResidentSummaryOfConsultation = Utils.findRequiredViewAsType(source, R.id.tv_resident_summary_of_consultation, "field 'tvResidentSummaryOfConsultation'", TextView.class);
        target.tvResidentConsultationResults = Utils.findRequiredViewAsType(source, R.id.tv_resident_consultation_results, "field 'tvResidentConsultationResults'", TextView.class);
        target.tvResidentTestResult = Utils.findRequiredViewAsType(source, R.id.tv_resident_test_result, "field 'tvResidentTestResult'", TextView.class);
        target.tvResidentConsultationRecord = Utils.findRequiredViewAsType(source, R.id.tv_resident_consultation_record, "field 'tvResidentConsultationRecord'", TextView.class);
        target.tvResidentPreliminaryDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_resident_preliminary_diagnosis, "field 'tvResidentPreliminaryDiagnosis'", TextView.class);
        target.nestResidentDetailsUnedit = Utils.findRequiredViewAsType(source, R.id.nest_resident_details_unedit, "field 'nestResidentDetailsUnedit'", NestedScrollView.class);
        target.nestResidentDetailsEdit = Utils.findRequiredViewAsType(source, R.id.nest_resident_details_edit, "field 'nestResidentDetailsEdit'", NestedScrollView.class);
        // iv_back was already bound to ivBack above; this second untyped lookup only attaches the
        // click handler.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Undoes the constructor: nulls every view field on the activity, then detaches both
     * listeners. Afterwards the activity's view fields are null, which its loader callbacks check
     * before touching any view.
     */
    @Override
    public void unbind() {
        InpatientsHistoricalConsultationDetailsActivity target = this.target;
        // A second unbind finds target already null and throws here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so that any repeated call fails at the check above.
        this.target = null;

        target.tvTitle = null;
        target.rlResidentSelect = null;
        target.ivBack = null;
        target.nestedScroll = null;
        target.rootLl = null;
        target.tvResidentHosName = null;
        target.tvResidentHosSex = null;
        target.tvResidentHosAge = null;
        target.tvResidentHosConsultationType = null;
        target.tvResidentHosConsultationLevel = null;
        target.tvResidentHosStatus = null;
        target.tvResidentHosDept = null;
        target.tvResidentHosApplyForPhysician = null;
        target.tvResidentHosApplyForDate = null;
        target.tvResidentHosApplyDate = null;
        target.tvResidentHosApplyEndDate = null;
        target.tvResidentHosConsultationDate = null;
        target.tvResidentHosConsultationDate2 = null;
        target.tvResidentHosConsultationPosition = null;
        target.tvResidentHosDirectorDoc = null;
        target.tvResidentHosDirectorDoctor = null;
        target.etResidentSummaryOfConsultation = null;
        target.etResidentConsultationResults = null;
        target.etResidentTestResult = null;
        target.etResidentConsultationRecord = null;
        target.etResidentPreliminaryDiagnosis = null;
        target.bt_application = null;
        target.tvResidentSummaryOfConsultation = null;
        target.tvResidentConsultationResults = null;
        target.tvResidentTestResult = null;
        target.tvResidentConsultationRecord = null;
        target.tvResidentPreliminaryDiagnosis = null;
        target.nestResidentDetailsUnedit = null;
        target.nestResidentDetailsEdit = null;

        // Uses the saved View references rather than the activity fields, which are already null
        // at this point, so the listeners can still be removed.
        applicationButtonView.setOnClickListener(null);
        applicationButtonView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
