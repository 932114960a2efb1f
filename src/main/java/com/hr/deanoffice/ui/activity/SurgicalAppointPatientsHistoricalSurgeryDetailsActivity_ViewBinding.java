/*
 * Connects SurgicalAppointPatientsHistoricalSurgeryDetailsActivity to its inflated layout through
 * ButterKnife. The constructor looks up each view by resource id, casts it to the declared type
 * and stores it straight into the activity's package-visible fields, then routes back_view clicks
 * to the activity's onViewClicked. unbind reverses this by clearing every field and detaching the
 * click listener, and it may run only once per binding. The constructor needs the layout already
 * inflated under source, because every lookup is required and fails when an id is absent.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.View.CustomLinearLayout;

/**
 * Holds the activity as target until unbind, so the teardown knows which fields to clear; a null
 * target marks the binding as already released.
 */
public class SurgicalAppointPatientsHistoricalSurgeryDetailsActivity_ViewBinding implements Unbinder {
    private SurgicalAppointPatientsHistoricalSurgeryDetailsActivity target;

    /**
     * Kept so unbind can remove the listener from the same view it was set on, since the activity
     * has no field of its own for back_view.
     */
    private View backView;

    /**
     * target receives the views and source is the root searched for each id. Lookups run in the
     * order written, so the first missing id aborts the constructor and leaves every later field
     * unset.
     */
    public SurgicalAppointPatientsHistoricalSurgeryDetailsActivity_ViewBinding(final SurgicalAppointPatientsHistoricalSurgeryDetailsActivity target, View source) {
        this.target = target;

        // Reused for the one view that needs both a lookup and a listener.
        View view;
        // Each lookup passes a description such as "field 'ivBack'". ButterKnife puts that text
        // into the IllegalStateException it raises when the id is absent from source or the view
        // has a different type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
        target.rlResidentSearch = Utils.findRequiredViewAsType(source, R.id.rl_resident_search, "field 'rlResidentSearch'", RelativeLayout.class);
        // The NestedScrollView and the RelativeLayout root are bound only as references; nothing
        // in this binding reads or changes them.
        target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", RelativeLayout.class);
        // The detail rows are CustomLinearLayout instances; the binding only stores the references
        // and sets no content on them.
        target.llResidentHouseName = Utils.findRequiredViewAsType(source, R.id.ll_resident_house_name, "field 'llResidentHouseName'", CustomLinearLayout.class);
        target.llResidentCustomSurgery = Utils.findRequiredViewAsType(source, R.id.ll_resident_custom_surgery, "field 'llResidentCustomSurgery'", CustomLinearLayout.class);
        target.llResidentCustomDiagnosis = Utils.findRequiredViewAsType(source, R.id.ll_resident_custom_diagnosis, "field 'llResidentCustomDiagnosis'", CustomLinearLayout.class);
        target.llResidentSurgicalScale = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgical_scale, "field 'llResidentSurgicalScale'", CustomLinearLayout.class);
        target.llResidentSurgeryClassification = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_classification, "field 'llResidentSurgeryClassification'", CustomLinearLayout.class);
        target.llResidentOperatingTableType = Utils.findRequiredViewAsType(source, R.id.ll_resident_operating_table_type, "field 'llResidentOperatingTableType'", CustomLinearLayout.class);
        target.llResidentTypeAnesthesia = Utils.findRequiredViewAsType(source, R.id.ll_resident_type_anesthesia, "field 'llResidentTypeAnesthesia'", CustomLinearLayout.class);
        target.llResidentAnesthesia = Utils.findRequiredViewAsType(source, R.id.ll_resident_anesthesia, "field 'llResidentAnesthesia'", CustomLinearLayout.class);
        // The ry-prefixed fields are RecyclerViews for the list-valued sections. They get no
        // layout manager or adapter here, so they show no rows until the activity sets both.
        target.ryResidentPreoperativeDiagnosis = Utils.findRequiredViewAsType(source, R.id.ry_resident_preoperative_diagnosis, "field 'ryResidentPreoperativeDiagnosis'", RecyclerView.class);
        target.ryResidentSurgeryName = Utils.findRequiredViewAsType(source, R.id.ry_resident_surgery_name, "field 'ryResidentSurgeryName'", RecyclerView.class);
        target.llResidentAppointment = Utils.findRequiredViewAsType(source, R.id.ll_resident_appointment, "field 'llResidentAppointment'", CustomLinearLayout.class);
        target.llResidentAppointmentTime = Utils.findRequiredViewAsType(source, R.id.ll_resident_appointment_time, "field 'llResidentAppointmentTime'", CustomLinearLayout.class);
        target.llResidentSurgicalPosition = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgical_position, "field 'llResidentSurgicalPosition'", CustomLinearLayout.class);
        target.llResidentSurgeryDept = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_dept, "field 'llResidentSurgeryDept'", CustomLinearLayout.class);
        target.llResidentSurgeryDoctor = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_doctor, "field 'llResidentSurgeryDoctor'", CustomLinearLayout.class);
        target.llResidentGuidingDoctor = Utils.findRequiredViewAsType(source, R.id.ll_resident_guiding_doctor, "field 'llResidentGuidingDoctor'", CustomLinearLayout.class);
        target.llResidentApprovingDoctor = Utils.findRequiredViewAsType(source, R.id.ll_resident_approving_doctor, "field 'llResidentApprovingDoctor'", CustomLinearLayout.class);
        target.llResidentApprovingDoctorNum = Utils.findRequiredViewAsType(source, R.id.ll_resident_approving_doctor_num, "field 'llResidentApprovingDoctorNum'", CustomLinearLayout.class);
        target.llResidentCircuitNurse = Utils.findRequiredViewAsType(source, R.id.ll_resident_circuit_nurse, "field 'llResidentCircuitNurse'", CustomLinearLayout.class);
        target.llResidentCircuitNurseNum = Utils.findRequiredViewAsType(source, R.id.ll_resident_circuit_nurse_num, "field 'llResidentCircuitNurseNum'", CustomLinearLayout.class);
        target.ryResidentSurgeryTourNurse = Utils.findRequiredViewAsType(source, R.id.ry_resident_surgery_tour_nurse, "field 'ryResidentSurgeryTourNurse'", RecyclerView.class);
        target.llResidentHelpNurseNum = Utils.findRequiredViewAsType(source, R.id.ll_resident_help_nurse_num, "field 'llResidentHelpNurseNum'", CustomLinearLayout.class);
        target.ryResidentSurgeryAssistant = Utils.findRequiredViewAsType(source, R.id.ry_resident_surgery_assistant, "field 'ryResidentSurgeryAssistant'", RecyclerView.class);
        target.llResidentWashNurseNum = Utils.findRequiredViewAsType(source, R.id.ll_resident_wash_nurse_num, "field 'llResidentWashNurseNum'", CustomLinearLayout.class);
        target.ryResidentSurgeryWashingHandsNurse = Utils.findRequiredViewAsType(source, R.id.ry_resident_surgery_washing_hands_nurse, "field 'ryResidentSurgeryWashingHandsNurse'", RecyclerView.class);
        target.llResidentSurgeryCuttingType = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_cutting_type, "field 'llResidentSurgeryCuttingType'", CustomLinearLayout.class);
        target.llResidentSurgeryTypeOfInfection = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_type_of_infection, "field 'llResidentSurgeryTypeOfInfection'", CustomLinearLayout.class);
        target.llResidentSurgeryExecutiveDepartment = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_executive_department, "field 'llResidentSurgeryExecutiveDepartment'", CustomLinearLayout.class);
        target.llResidentSurgeryHouseNum = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_house_num, "field 'llResidentSurgeryHouseNum'", CustomLinearLayout.class);
        target.llResidentSurgeryBloodType = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_blood_type, "field 'llResidentSurgeryBloodType'", CustomLinearLayout.class);
        target.llResidentSurgeryStartingTime = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_starting_time, "field 'llResidentSurgeryStartingTime'", CustomLinearLayout.class);
        target.llResidentSurgeryEndDate = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_end_date, "field 'llResidentSurgeryEndDate'", CustomLinearLayout.class);
        target.llResidentSurgeryBloodComponents = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_blood_components, "field 'llResidentSurgeryBloodComponents'", CustomLinearLayout.class);
        target.llResidentSurgeryWithBlood = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_with_blood, "field 'llResidentSurgeryWithBlood'", CustomLinearLayout.class);
        target.llResidentSurgeryUnit = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_unit, "field 'llResidentSurgeryUnit'", CustomLinearLayout.class);
        target.llResidentSurgeryPreoperativeBloodPressure = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_preoperative_blood_pressure, "field 'llResidentSurgeryPreoperativeBloodPressure'", CustomLinearLayout.class);
        target.llResidentSurgeryPostoperativeBloodPressure = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_postoperative_blood_pressure, "field 'llResidentSurgeryPostoperativeBloodPressure'", CustomLinearLayout.class);
        target.llResidentSurgeryBefore = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_before, "field 'llResidentSurgeryBefore'", CustomLinearLayout.class);
        target.llResidentSurgeryAfter = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_after, "field 'llResidentSurgeryAfter'", CustomLinearLayout.class);
        target.llResidentSurgeryIscritical = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_iscritical, "field 'llResidentSurgeryIscritical'", CustomLinearLayout.class);
        target.llResidentSurgeryIsolated = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_isolated, "field 'llResidentSurgeryIsolated'", CustomLinearLayout.class);
        target.llResidentSurgeryBacteria = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_bacteria, "field 'llResidentSurgeryBacteria'", CustomLinearLayout.class);
        target.llResidentSurgeryPreoperativePulse = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_preoperative_pulse, "field 'llResidentSurgeryPreoperativePulse'", CustomLinearLayout.class);
        target.llResidentSurgeryCharged = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_charged, "field 'llResidentSurgeryCharged'", CustomLinearLayout.class);
        target.llResidentSurgeryInfected = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_infected, "field 'llResidentSurgeryInfected'", CustomLinearLayout.class);
        target.llResidentSurgeryPostoperativePulse = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_postoperative_pulse, "field 'llResidentSurgeryPostoperativePulse'", CustomLinearLayout.class);
        target.llResidentSurgeryAcneNumber = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_acne_number, "field 'llResidentSurgeryAcneNumber'", CustomLinearLayout.class);
        // back_view is looked up without a cast because no field receives it. Its description
        // names the method, so a missing id is reported against onViewClicked.
        view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // released, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, which lets onViewClicked switch on its id.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the field into a local so this.target can be cleared first while the rest of the
        // method still writes to the activity.
        SurgicalAppointPatientsHistoricalSurgeryDetailsActivity target = this.target;
        // A second unbind finds target already null and throws, instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references into the view tree; any activity code
        // that runs after unbind sees null in these fields.
        target.ivBack = null;
        target.tvTitle = null;
        target.rlResidentSelect = null;
        target.rlResidentSearch = null;
        target.nestedScroll = null;
        target.rootLl = null;
        target.llResidentHouseName = null;
        target.llResidentCustomSurgery = null;
        target.llResidentCustomDiagnosis = null;
        target.llResidentSurgicalScale = null;
        target.llResidentSurgeryClassification = null;
        target.llResidentOperatingTableType = null;
        target.llResidentTypeAnesthesia = null;
        target.llResidentAnesthesia = null;
        target.ryResidentPreoperativeDiagnosis = null;
        target.ryResidentSurgeryName = null;
        target.llResidentAppointment = null;
        target.llResidentAppointmentTime = null;
        target.llResidentSurgicalPosition = null;
        target.llResidentSurgeryDept = null;
        target.llResidentSurgeryDoctor = null;
        target.llResidentGuidingDoctor = null;
        target.llResidentApprovingDoctor = null;
        target.llResidentApprovingDoctorNum = null;
        target.llResidentCircuitNurse = null;
        target.llResidentCircuitNurseNum = null;
        target.ryResidentSurgeryTourNurse = null;
        target.llResidentHelpNurseNum = null;
        target.ryResidentSurgeryAssistant = null;
        target.llResidentWashNurseNum = null;
        target.ryResidentSurgeryWashingHandsNurse = null;
        target.llResidentSurgeryCuttingType = null;
        target.llResidentSurgeryTypeOfInfection = null;
        target.llResidentSurgeryExecutiveDepartment = null;
        target.llResidentSurgeryHouseNum = null;
        target.llResidentSurgeryBloodType = null;
        target.llResidentSurgeryStartingTime = null;
        target.llResidentSurgeryEndDate = null;
        target.llResidentSurgeryBloodComponents = null;
        target.llResidentSurgeryWithBlood = null;
        target.llResidentSurgeryUnit = null;
        target.llResidentSurgeryPreoperativeBloodPressure = null;
        target.llResidentSurgeryPostoperativeBloodPressure = null;
        target.llResidentSurgeryBefore = null;
        target.llResidentSurgeryAfter = null;
        target.llResidentSurgeryIscritical = null;
        target.llResidentSurgeryIsolated = null;
        target.llResidentSurgeryBacteria = null;
        target.llResidentSurgeryPreoperativePulse = null;
        target.llResidentSurgeryCharged = null;
        target.llResidentSurgeryInfected = null;
        target.llResidentSurgeryPostoperativePulse = null;
        target.llResidentSurgeryAcneNumber = null;

        // The anonymous listener captures target, so it is detached before backView is dropped;
        // otherwise the view would keep referencing the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
