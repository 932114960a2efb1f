/*
 * Looks up each view of the surgery details screen in the given root view and stores it in the
 * matching field of the activity, then routes clicks on the back icon to the activity's
 * onViewClicked handler. The constructor does all the wiring at once, and unbind undoes it by
 * nulling the same fields and detaching the one listener it set. The two must be used in that
 * order, and unbind may run only once, because a second call finds target already cleared and
 * throws. Between the two calls the binding keeps references to the activity and to the clicked
 * view.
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
 * Implements Butter Knife's Unbinder so the owner can release every view reference through a
 * single unbind call when the screen goes away.
 */
public class ResidentHistoricalSurgeryDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null value as its "already cleared"
     * marker.
     */
    private ResidentHistoricalSurgeryDetailsActivity target;

    /**
     * Holds the back icon apart from the activity's ivBack field, so unbind can still remove its
     * listener after that field has been nulled.
     */
    private View clickView;

    /**
     * The source view must contain every id below. Each lookup is a required one, so a layout that
     * lacks any of them makes construction fail at the first missing id instead of leaving a null
     * field. The target parameter is final because the click listener created at the end captures
     * it.
     */
    public ResidentHistoricalSurgeryDetailsActivity_ViewBinding(final ResidentHistoricalSurgeryDetailsActivity target, View source) {
        this.target = target;

        // Used only for the click lookup at the end; the field lookups assign directly.
        View view;
        // The quoted text names the field in the error Butter Knife reports when the id is absent
        // or the view has another type. The class argument is the cast applied to the found view.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
        target.rlResidentSearch = Utils.findRequiredViewAsType(source, R.id.rl_resident_search, "field 'rlResidentSearch'", RelativeLayout.class);
        target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", RelativeLayout.class);
        // These rows are all cast to the project's CustomLinearLayout, so each id must point at
        // that type or a subclass of it in the layout.
        target.llResidentHouseName = Utils.findRequiredViewAsType(source, R.id.ll_resident_house_name, "field 'llResidentHouseName'", CustomLinearLayout.class);
        target.llResidentTypeAnesthesia = Utils.findRequiredViewAsType(source, R.id.ll_resident_type_anesthesia, "field 'llResidentTypeAnesthesia'", CustomLinearLayout.class);
        target.llResidentSurgicalScale = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgical_scale, "field 'llResidentSurgicalScale'", CustomLinearLayout.class);
        target.llResidentSurgeryClassification = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_classification, "field 'llResidentSurgeryClassification'", CustomLinearLayout.class);
        target.llResidentOperatingTableType = Utils.findRequiredViewAsType(source, R.id.ll_resident_operating_table_type, "field 'llResidentOperatingTableType'", CustomLinearLayout.class);
        target.llResidentGuidingDoctor = Utils.findRequiredViewAsType(source, R.id.ll_resident_guiding_doctor, "field 'llResidentGuidingDoctor'", CustomLinearLayout.class);
        target.llResidentApprovingDoctor = Utils.findRequiredViewAsType(source, R.id.ll_resident_approving_doctor, "field 'llResidentApprovingDoctor'", CustomLinearLayout.class);
        target.llResidentSurgeryDoctor = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_doctor, "field 'llResidentSurgeryDoctor'", CustomLinearLayout.class);
        target.llResidentSurgeryDept = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_dept, "field 'llResidentSurgeryDept'", CustomLinearLayout.class);
        target.llResidentSurgeryStartingTime = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_starting_time, "field 'llResidentSurgeryStartingTime'", CustomLinearLayout.class);
        target.llResidentSurgeryEndDate = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_end_date, "field 'llResidentSurgeryEndDate'", CustomLinearLayout.class);
        target.llResidentSurgeryExecutiveDepartment = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_executive_department, "field 'llResidentSurgeryExecutiveDepartment'", CustomLinearLayout.class);
        target.llResidentSurgeryHouseNum = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_house_num, "field 'llResidentSurgeryHouseNum'", CustomLinearLayout.class);
        target.llResidentSurgeryBloodType = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_blood_type, "field 'llResidentSurgeryBloodType'", CustomLinearLayout.class);
        target.llResidentSurgeryBloodComponents = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_blood_components, "field 'llResidentSurgeryBloodComponents'", CustomLinearLayout.class);
        target.llResidentSurgeryWithBlood = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_with_blood, "field 'llResidentSurgeryWithBlood'", CustomLinearLayout.class);
        target.llResidentSurgeryUnit = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_unit, "field 'llResidentSurgeryUnit'", CustomLinearLayout.class);
        target.llResidentSurgeryPreoperativeBloodPressure = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_preoperative_blood_pressure, "field 'llResidentSurgeryPreoperativeBloodPressure'", CustomLinearLayout.class);
        target.llResidentSurgeryPostoperativeBloodPressure = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_postoperative_blood_pressure, "field 'llResidentSurgeryPostoperativeBloodPressure'", CustomLinearLayout.class);
        target.llResidentSurgeryPreoperativePulse = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_preoperative_pulse, "field 'llResidentSurgeryPreoperativePulse'", CustomLinearLayout.class);
        target.llResidentSurgeryPostoperativePulse = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_postoperative_pulse, "field 'llResidentSurgeryPostoperativePulse'", CustomLinearLayout.class);
        target.llResidentSurgeryAcneNumber = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_acne_number, "field 'llResidentSurgeryAcneNumber'", CustomLinearLayout.class);
        target.llResidentSurgeryInfusionVolume = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_infusion_volume, "field 'llResidentSurgeryInfusionVolume'", CustomLinearLayout.class);
        target.llResidentSurgeryNumberSpecimens = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_number_specimens, "field 'llResidentSurgeryNumberSpecimens'", CustomLinearLayout.class);
        target.llResidentSurgeryDrainageTubeNumber = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_drainage_tube_number, "field 'llResidentSurgeryDrainageTubeNumber'", CustomLinearLayout.class);
        target.llResidentSurgeryNumberOfBloodDraws = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_number_of_blood_draws, "field 'llResidentSurgeryNumberOfBloodDraws'", CustomLinearLayout.class);
        target.llResidentSurgeryNumberOfIntravenousInjections = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_number_of_intravenous_injections, "field 'llResidentSurgeryNumberOfIntravenousInjections'", CustomLinearLayout.class);
        target.llResidentSurgeryNumberOfIntramuscularInjections = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_number_of_intramuscular_injections, "field 'llResidentSurgeryNumberOfIntramuscularInjections'", CustomLinearLayout.class);
        target.llResidentSurgeryInfusionTimes = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_infusion_times, "field 'llResidentSurgeryInfusionTimes'", CustomLinearLayout.class);
        target.llResidentSurgeryOxygenDeliveryTimes = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_oxygen_delivery_times, "field 'llResidentSurgeryOxygenDeliveryTimes'", CustomLinearLayout.class);
        target.llResidentSurgeryNumberCatheterization = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_number_catheterization, "field 'llResidentSurgeryNumberCatheterization'", CustomLinearLayout.class);
        target.llResidentSurgeryCuttingType = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_cutting_type, "field 'llResidentSurgeryCuttingType'", CustomLinearLayout.class);
        target.llResidentSurgeryBefore = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_before, "field 'llResidentSurgeryBefore'", CustomLinearLayout.class);
        target.llResidentSurgeryAfter = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_after, "field 'llResidentSurgeryAfter'", CustomLinearLayout.class);
        target.llResidentSurgeryIscritical = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_iscritical, "field 'llResidentSurgeryIscritical'", CustomLinearLayout.class);
        target.llResidentSurgeryIsolated = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_isolated, "field 'llResidentSurgeryIsolated'", CustomLinearLayout.class);
        target.llResidentSurgeryCharged = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_charged, "field 'llResidentSurgeryCharged'", CustomLinearLayout.class);
        target.llResidentSurgeryInfected = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_infected, "field 'llResidentSurgeryInfected'", CustomLinearLayout.class);
        target.llResidentSurgeryBacteria = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_bacteria, "field 'llResidentSurgeryBacteria'", CustomLinearLayout.class);
        // Unlike the surrounding rows, this one is cast to TextView, so the layout element behind
        // this id must be a TextView or one of its subclasses.
        target.llResidentSurgeryNote = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_note, "field 'llResidentSurgeryNote'", TextView.class);
        // The six lists are bound as bare RecyclerViews. Their layout managers and adapters are
        // not set here, so the activity must supply them before they show anything.
        target.ryResidentPreoperativeDiagnosis = Utils.findRequiredViewAsType(source, R.id.ry_resident_preoperative_diagnosis, "field 'ryResidentPreoperativeDiagnosis'", RecyclerView.class);
        target.ryResidentSurgeryName = Utils.findRequiredViewAsType(source, R.id.ry_resident_surgery_name, "field 'ryResidentSurgeryName'", RecyclerView.class);
        target.ryResidentSurgeryAssistant = Utils.findRequiredViewAsType(source, R.id.ry_resident_surgery_assistant, "field 'ryResidentSurgeryAssistant'", RecyclerView.class);
        target.ryResidentSurgeryWashingHandsNurse = Utils.findRequiredViewAsType(source, R.id.ry_resident_surgery_washing_hands_nurse, "field 'ryResidentSurgeryWashingHandsNurse'", RecyclerView.class);
        target.ryResidentSurgeryTourNurse = Utils.findRequiredViewAsType(source, R.id.ry_resident_surgery_tour_nurse, "field 'ryResidentSurgeryTourNurse'", RecyclerView.class);
        target.ryResidentSurgeryStudyStaff = Utils.findRequiredViewAsType(source, R.id.ry_resident_surgery_study_staff, "field 'ryResidentSurgeryStudyStaff'", RecyclerView.class);
        // The back icon is looked up a second time, by the same id as ivBack, without a type cast,
        // because only setOnClickListener is needed.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // Kept so unbind can detach the listener; without it the listener, which holds the
        // activity, would stay on the view.
        clickView = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself on a later
        // main-thread pass, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view on so the activity's handler can switch on its id.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the field into a local first, so this.target can be cleared before the
        // field-by-field reset.
        ResidentHistoricalSurgeryDetailsActivity target = this.target;
        // A second unbind on the same binding lands here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, which is what makes any later call hit the check above.
        this.target = null;

        // Every field set in the constructor is reset here, in the same order. A field added to
        // the constructor needs a matching line below, or the activity keeps holding that view.
        target.ivBack = null;
        target.tvTitle = null;
        target.rlResidentSelect = null;
        target.rlResidentSearch = null;
        target.nestedScroll = null;
        target.rootLl = null;
        target.llResidentHouseName = null;
        target.llResidentTypeAnesthesia = null;
        target.llResidentSurgicalScale = null;
        target.llResidentSurgeryClassification = null;
        target.llResidentOperatingTableType = null;
        target.llResidentGuidingDoctor = null;
        target.llResidentApprovingDoctor = null;
        target.llResidentSurgeryDoctor = null;
        target.llResidentSurgeryDept = null;
        target.llResidentSurgeryStartingTime = null;
        target.llResidentSurgeryEndDate = null;
        target.llResidentSurgeryExecutiveDepartment = null;
        target.llResidentSurgeryHouseNum = null;
        target.llResidentSurgeryBloodType = null;
        target.llResidentSurgeryBloodComponents = null;
        target.llResidentSurgeryWithBlood = null;
        target.llResidentSurgeryUnit = null;
        target.llResidentSurgeryPreoperativeBloodPressure = null;
        target.llResidentSurgeryPostoperativeBloodPressure = null;
        target.llResidentSurgeryPreoperativePulse = null;
        target.llResidentSurgeryPostoperativePulse = null;
        target.llResidentSurgeryAcneNumber = null;
        target.llResidentSurgeryInfusionVolume = null;
        target.llResidentSurgeryNumberSpecimens = null;
        target.llResidentSurgeryDrainageTubeNumber = null;
        target.llResidentSurgeryNumberOfBloodDraws = null;
        target.llResidentSurgeryNumberOfIntravenousInjections = null;
        target.llResidentSurgeryNumberOfIntramuscularInjections = null;
        target.llResidentSurgeryInfusionTimes = null;
        target.llResidentSurgeryOxygenDeliveryTimes = null;
        target.llResidentSurgeryNumberCatheterization = null;
        target.llResidentSurgeryCuttingType = null;
        target.llResidentSurgeryBefore = null;
        target.llResidentSurgeryAfter = null;
        target.llResidentSurgeryIscritical = null;
        target.llResidentSurgeryIsolated = null;
        target.llResidentSurgeryCharged = null;
        target.llResidentSurgeryInfected = null;
        target.llResidentSurgeryBacteria = null;
        target.llResidentSurgeryNote = null;
        target.ryResidentPreoperativeDiagnosis = null;
        target.ryResidentSurgeryName = null;
        target.ryResidentSurgeryAssistant = null;
        target.ryResidentSurgeryWashingHandsNurse = null;
        target.ryResidentSurgeryTourNurse = null;
        target.ryResidentSurgeryStudyStaff = null;

        // The anonymous listener captured the constructor's target, not this.target, so clearing
        // the field above does not cut its link to the activity; removing the listener does.
        clickView.setOnClickListener(null);
        // Drops the binding's own reference to the view. clickView is not null-checked, so this
        // relies on the constructor having completed.
        clickView = null;
    }
}
