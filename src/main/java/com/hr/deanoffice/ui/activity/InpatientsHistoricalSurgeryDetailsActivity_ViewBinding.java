/*
 * Connects InpatientsHistoricalSurgeryDetailsActivity to its inflated layout. The constructor
 * looks up each required view under source by resource id, casts it to the declared type and
 * stores it in the matching field of the activity, then routes clicks on iv_back_bed to the
 * activity's onViewClicked. unbind reverses this: it nulls the same fields, detaches the click
 * listener and drops its own reference to the activity. The constructor must run before unbind,
 * and unbind may run only once per instance; a second call throws IllegalStateException because
 * target is already null.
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

public class InpatientsHistoricalSurgeryDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in; it is non-null from construction until unbind, and its null
     * value is what marks the binding as already cleared.
     */
    private InpatientsHistoricalSurgeryDetailsActivity target;

    /**
     * The one view given a click listener, kept so unbind can remove that listener; without it the
     * view would keep a listener that calls back into the activity.
     */
    private View clickableView;

    /**
     * Any id below source that is absent, or whose view is of the wrong class, makes the lookup
     * throw IllegalStateException with the quoted field description in the message, so a layout
     * missing one of these views fails here at bind time instead of later as a
     * NullPointerException.
     */
    public InpatientsHistoricalSurgeryDetailsActivity_ViewBinding(InpatientsHistoricalSurgeryDetailsActivity target, View source) {
        this.target = target;

        // Each lookup is independent of the others, so a field can be added or removed by editing
        // one line here and the matching line in unbind.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // rlResidentSelect and rlResidentSearch are bound as RelativeLayout; the lookups only
        // store the references and leave visibility unchanged.
        target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
        target.rlResidentSearch = Utils.findRequiredViewAsType(source, R.id.rl_resident_search, "field 'rlResidentSearch'", RelativeLayout.class);
        target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", RelativeLayout.class);
        // From here through llResidentSurgeryBacteria every field is looked up as
        // CustomLinearLayout, so the layout must declare that class or a subclass under each of
        // these ids or binding fails.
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
        // Unlike its neighbours with the ll prefix, this field is bound as a TextView, so the view
        // under ll_resident_surgery_note must be a TextView or subclass.
        target.llResidentSurgeryNote = Utils.findRequiredViewAsType(source, R.id.ll_resident_surgery_note, "field 'llResidentSurgeryNote'", TextView.class);
        // Binding only stores the six RecyclerView references; layout managers and adapters must
        // be attached elsewhere before these lists display anything.
        target.ryResidentPreoperativeDiagnosis = Utils.findRequiredViewAsType(source, R.id.ry_resident_preoperative_diagnosis, "field 'ryResidentPreoperativeDiagnosis'", RecyclerView.class);
        target.ryResidentSurgeryName = Utils.findRequiredViewAsType(source, R.id.ry_resident_surgery_name, "field 'ryResidentSurgeryName'", RecyclerView.class);
        target.ryResidentSurgeryAssistant = Utils.findRequiredViewAsType(source, R.id.ry_resident_surgery_assistant, "field 'ryResidentSurgeryAssistant'", RecyclerView.class);
        target.ryResidentSurgeryWashingHandsNurse = Utils.findRequiredViewAsType(source, R.id.ry_resident_surgery_washing_hands_nurse, "field 'ryResidentSurgeryWashingHandsNurse'", RecyclerView.class);
        target.ryResidentSurgeryTourNurse = Utils.findRequiredViewAsType(source, R.id.ry_resident_surgery_tour_nurse, "field 'ryResidentSurgeryTourNurse'", RecyclerView.class);
        target.ryResidentSurgeryStudyStaff = Utils.findRequiredViewAsType(source, R.id.ry_resident_surgery_study_staff, "field 'ryResidentSurgeryStudyStaff'", RecyclerView.class);

        // iv_back_bed is found with the plain finder because only its click is bound, not a field;
        // the description names the handler method for the error message if the id is missing.
        View view = Utils.findRequiredView(source, R.id.iv_back_bed, "method 'onViewClicked'");
        // Stored before the listener is attached so unbind has a reference to clear, since no
        // field of the activity holds this view.
        clickableView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been
        // dispatched, so a quick double tap delivers a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Calls through the constructor parameter target captured by the listener, not the
                // field that unbind later nulls.
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local before being nulled, so the clearing below can still
        // reach the activity.
        InpatientsHistoricalSurgeryDetailsActivity target = this.target;
        // Guards against a second unbind: the first call leaves target null, so calling again
        // throws instead of touching the activity's fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the other steps means that if a later step throws, the binding
        // still counts as cleared and cannot be unbound again.
        this.target = null;

        // Every field set in the constructor is nulled here in the same order, so the activity no
        // longer holds views of the old layout; a field added to the constructor needs a matching
        // line in this list.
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

        // Detaching the listener cuts the link from the view back to the activity; clickableView
        // is non-null here because the constructor always sets it.
        clickableView.setOnClickListener(null);
        // Dropping this last reference leaves the binding holding no view and no activity.
        clickableView = null;
    }
}
