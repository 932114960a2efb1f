/*
 * Connects the consultation details activity to its layout. The constructor finds each view by id
 * under source, casts it to the field's type and stores it on the target. It also attaches click
 * listeners to the application button and the back view, and both listeners forward to
 * onViewClicked. unbind reverses all of this by nulling every view field and detaching both
 * listeners; the activity's null checks rely on that. unbind works once per instance, and a second
 * call throws.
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

/**
 * Implements Butterknife's Unbinder so the activity can release its views. The binding keeps a
 * reference to the target only until unbind clears it.
 */
public class ResidentHistoricalConsultationDetailsActivity_ViewBinding implements Unbinder {
    private ResidentHistoricalConsultationDetailsActivity target;

    /**
     * These are kept only so that unbind can remove listeners from the same View objects. The back
     * view has no field on the activity, so backView is its only reference here.
     */
    private View btApplicationView;
    private View backView;

    /**
     * Each findRequiredViewAsType call throws if the id is missing or the view has the wrong type,
     * and its description string names the field in the message. A layout lacking any of these ids
     * therefore stops construction at that line.
     */
    public ResidentHistoricalConsultationDetailsActivity_ViewBinding(final ResidentHistoricalConsultationDetailsActivity target, View source) {
        this.target = target;

        // Scratch variable that is reused for the two views that also receive click listeners.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", RelativeLayout.class);
        target.tvResidentHosName = Utils.findRequiredViewAsType(source, R.id.tv_resident_hosName, "field 'tvResidentHosName'", TextView.class);
        target.tvResidentHosSex = Utils.findRequiredViewAsType(source, R.id.tv_resident_hosSex, "field 'tvResidentHosSex'", TextView.class);
        target.tvResidentHosAge = Utils.findRequiredViewAsType(source, R.id.tv_resident_hosAge, "field 'tvResidentHosAge'", TextView.class);
        target.tvResidentHosConsultationType = Utils.findRequiredViewAsType(source, R.id.tv_resident_hosConsultationType, "field 'tvResidentHosConsultationType'", TextView.class);
        target.tvResidentHosConsultationLevel = Utils.findRequiredViewAsType(source, R.id.tv_resident_hosConsultationLevel, "field 'tvResidentHosConsultationLevel'", TextView.class);
        target.tvResidentHosStatus = Utils.findRequiredViewAsType(source, R.id.tv_resident_hosStatus, "field 'tvResidentHosStatus'", TextView.class);
        target.tvResidentHosDept = Utils.findRequiredViewAsType(source, R.id.tv_resident_hosDept, "field 'tvResidentHosDept'", TextView.class);
        target.tvResidentHosApplyForPhysician = Utils.findRequiredViewAsType(source, R.id.tv_resident_hosApplyForPhysician, "field 'tvResidentHosApplyForPhysician'", TextView.class);
        target.tvResidentHosApplyForDate = Utils.findRequiredViewAsType(source, R.id.tv_resident_hosApplyForDate, "field 'tvResidentHosApplyForDate'", TextView.class);
        target.tvResidentHosApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_resident_hosApplyDate, "field 'tvResidentHosApplyDate'", TextView.class);
        target.tvResidentHosApplyEndDate = Utils.findRequiredViewAsType(source, R.id.tv_resident_hosApplyEndDate, "field 'tvResidentHosApplyEndDate'", TextView.class);
        target.tvResidentHosConsultationDate = Utils.findRequiredViewAsType(source, R.id.tv_resident_hosConsultationDate, "field 'tvResidentHosConsultationDate'", TextView.class);
        target.tvResidentHosConsultationDate2 = Utils.findRequiredViewAsType(source, R.id.tv_resident_hosConsultationDate2, "field 'tvResidentHosConsultationDate2'", TextView.class);
        target.tvResidentHosConsultationPosition = Utils.findRequiredViewAsType(source, R.id.tv_resident_hosConsultationPosition, "field 'tvResidentHosConsultationPosition'", TextView.class);
        target.tvResidentHosDirectorDoc = Utils.findRequiredViewAsType(source, R.id.tv_resident_hosDirectorDoc, "field 'tvResidentHosDirectorDoc'", TextView.class);
        target.tvResidentHosDirectorDoctor = Utils.findRequiredViewAsType(source, R.id.tv_resident_hosDirectorDoctor, "field 'tvResidentHosDirectorDoctor'", TextView.class);
        target.etResidentSummaryOfConsultation = Utils.findRequiredViewAsType(source, R.id.et_resident_summaryOfConsultation, "field 'etResidentSummaryOfConsultation'", EditText.class);
        target.etResidentConsultationResults = Utils.findRequiredViewAsType(source, R.id.et_resident_consultationResults, "field 'etResidentConsultationResults'", EditText.class);
        target.etResidentTestResult = Utils.findRequiredViewAsType(source, R.id.et_resident_testResult, "field 'etResidentTestResult'", EditText.class);
        target.etResidentConsultationRecord = Utils.findRequiredViewAsType(source, R.id.et_resident_consultationRecord, "field 'etResidentConsultationRecord'", EditText.class);
        target.etResidentPreliminaryDiagnosis = Utils.findRequiredViewAsType(source, R.id.et_resident_preliminaryDiagnosis, "field 'etResidentPreliminaryDiagnosis'", EditText.class);
        // Lookup and cast are split here because the same View serves both as the bt_application
        // field and as the listener host. The description names both uses so a failure message
        // covers either.
        view = Utils.findRequiredView(source, R.id.bt_application, "field 'bt_application' and method 'onViewClicked'");
        target.bt_application = Utils.castView(view, R.id.bt_application, "field 'bt_application'", Button.class);
        btApplicationView = view;
        // Butterknife's DebouncingOnClickListener ignores further clicks until the current one has
        // been handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvResidentSummaryOfConsultation = Utils.findRequiredViewAsType(source, R.id.tv_resident_summaryOfConsultation, "field 'tvResidentSummaryOfConsultation'", TextView.class);
        target.tvResidentConsultationResults = Utils.findRequiredViewAsType(source, R.id.tv_resident_consultationResults, "field 'tvResidentConsultationResults'", TextView.class);
        target.tvResidentTestResult = Utils.findRequiredViewAsType(source, R.id.tv_resident_testResult, "field 'tvResidentTestResult'", TextView.class);
        target.tvResidentConsultationRecord = Utils.findRequiredViewAsType(source, R.id.tv_resident_consultationRecord, "field 'tvResidentConsultationRecord'", TextView.class);
        target.tvResidentPreliminaryDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_resident_preliminaryDiagnosis, "field 'tvResidentPreliminaryDiagnosis'", TextView.class);
        target.nestResidentDetailsUnedit = Utils.findRequiredViewAsType(source, R.id.nestResidentDetailsUnedit, "field 'nestResidentDetailsUnedit'", NestedScrollView.class);
        target.nestResidentDetailsEdit = Utils.findRequiredViewAsType(source, R.id.nestResidentDetailsEdit, "field 'nestResidentDetailsEdit'", NestedScrollView.class);
        // iv_back_left is bound only for its click; no field on the target is assigned for it.
        view = Utils.findRequiredView(source, R.id.iv_back_left, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * this.target is cleared before any field is touched, so a repeated call finds null and throws
     * IllegalStateException rather than nulling twice.
     */
    @Override
    public void unbind() {
        ResidentHistoricalConsultationDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field set in the constructor is nulled here, dropping the activity's
        // references into the view tree. After this, the activity's guarded loader callbacks
        // return early.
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

        // The anonymous listeners capture target, so removing them from the stored views stops the
        // views from keeping the activity reachable. The stored references are then dropped.
        btApplicationView.setOnClickListener(null);
        btApplicationView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
