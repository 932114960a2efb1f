/*
 * Connects the medical record home fragment to its inflated layout. The constructor looks up each
 * required view in the source hierarchy by resource id, casts it to the declared type and stores
 * it in the matching fragment field. It also routes clicks on the application button to the
 * fragment's no-argument onViewClicked. unbind undoes this by clearing each bound field and the
 * button listener, so construction and unbind form a single pair for each view hierarchy, and the
 * fragment may use its view fields only between the two calls.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.View.CustomLinearLayout;

/**
 * Implements Butter Knife's Unbinder, so the fragment can keep the instance and call unbind when
 * its view is torn down.
 */
public class ResidentDoctorMedicalRecordHomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in; unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    private ResidentDoctorMedicalRecordHomeFragment target;

    /**
     * Kept only so unbind can detach the click listener; the fragment field alone would not be
     * enough, because unbind nulls that field.
     */
    private View btApplicationView;

    /**
     * Every lookup is required, so a layout that lacks any of these ids, or gives one a different
     * view type, fails here with an exception instead of leaving a null field for later.
     */
    public ResidentDoctorMedicalRecordHomeFragment_ViewBinding(final ResidentDoctorMedicalRecordHomeFragment target, View source) {
        this.target = target;

        // The quoted text is only used in the error message, to name the field when the id is
        // missing or the cast fails.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Most patient fields are CustomLinearLayout rows; the fragment's shown code does not
        // reveal how values are put into them.
        target.residentName = Utils.findRequiredViewAsType(source, R.id.resident_name, "field 'residentName'", CustomLinearLayout.class);
        target.residentMedicalInsuranceNumber = Utils.findRequiredViewAsType(source, R.id.resident_medical_insurance_number, "field 'residentMedicalInsuranceNumber'", CustomLinearLayout.class);
        target.residentBirthday = Utils.findRequiredViewAsType(source, R.id.resident_birthday, "field 'residentBirthday'", CustomLinearLayout.class);
        target.residentIdCard = Utils.findRequiredViewAsType(source, R.id.resident_id_card, "field 'residentIdCard'", CustomLinearLayout.class);
        // The two sex options are separate TextViews, so the fragment chooses between two views
        // rather than setting one value.
        target.tvResidentSexboy = Utils.findRequiredViewAsType(source, R.id.tv_resident_sexboy, "field 'tvResidentSexboy'", TextView.class);
        target.tvResidentSexgirl = Utils.findRequiredViewAsType(source, R.id.tv_resident_sexgirl, "field 'tvResidentSexgirl'", TextView.class);
        target.residentMaritalStatus = Utils.findRequiredViewAsType(source, R.id.resident_marital_status, "field 'residentMaritalStatus'", CustomLinearLayout.class);
        target.residentEthnic = Utils.findRequiredViewAsType(source, R.id.resident_ethnic, "field 'residentEthnic'", CustomLinearLayout.class);
        target.residentCountryOfCitizenship = Utils.findRequiredViewAsType(source, R.id.resident_country_of_citizenship, "field 'residentCountryOfCitizenship'", CustomLinearLayout.class);
        target.residentPatientOccupation = Utils.findRequiredViewAsType(source, R.id.resident_patient_occupation, "field 'residentPatientOccupation'", CustomLinearLayout.class);
        // Free-text entries such as place of birth and addresses are bound as EditText rather than
        // as CustomLinearLayout rows.
        target.etResidentPlaceOfBirth = Utils.findRequiredViewAsType(source, R.id.et_resident_place_of_birth, "field 'etResidentPlaceOfBirth'", EditText.class);
        target.residentWorkPhone = Utils.findRequiredViewAsType(source, R.id.resident_work_phone, "field 'residentWorkPhone'", CustomLinearLayout.class);
        target.residentWorkPlaceZipCode = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code, "field 'residentWorkPlaceZipCode'", CustomLinearLayout.class);
        target.etResidentWorkPlace = Utils.findRequiredViewAsType(source, R.id.et_resident_work_place, "field 'etResidentWorkPlace'", EditText.class);
        target.residentFamilyPhone = Utils.findRequiredViewAsType(source, R.id.resident_family_phone, "field 'residentFamilyPhone'", CustomLinearLayout.class);
        target.residentFamilyPlaceZipCode = Utils.findRequiredViewAsType(source, R.id.resident_family_place_zip_code, "field 'residentFamilyPlaceZipCode'", CustomLinearLayout.class);
        target.etResidentAccountAddress = Utils.findRequiredViewAsType(source, R.id.et_resident_account_address, "field 'etResidentAccountAddress'", EditText.class);
        target.residentContacts = Utils.findRequiredViewAsType(source, R.id.resident_contacts, "field 'residentContacts'", CustomLinearLayout.class);
        target.residentContactRelationship = Utils.findRequiredViewAsType(source, R.id.resident_contact_relationship, "field 'residentContactRelationship'", CustomLinearLayout.class);
        target.residentContactNumber = Utils.findRequiredViewAsType(source, R.id.resident_contact_number, "field 'residentContactNumber'", CustomLinearLayout.class);
        target.etResidentContactAddress = Utils.findRequiredViewAsType(source, R.id.et_resident_contact_address, "field 'etResidentContactAddress'", EditText.class);
        // Admission, transfer, discharge and detach details are bound in layout order; the order
        // has no effect, since each lookup is independent.
        target.residentAdmissionTime = Utils.findRequiredViewAsType(source, R.id.resident_admission_time, "field 'residentAdmissionTime'", CustomLinearLayout.class);
        target.residentAdmissionDepartment = Utils.findRequiredViewAsType(source, R.id.resident_admission_department, "field 'residentAdmissionDepartment'", CustomLinearLayout.class);
        target.residentWardArea = Utils.findRequiredViewAsType(source, R.id.resident_ward_area, "field 'residentWardArea'", CustomLinearLayout.class);
        target.residentPreoperativeHospitalDays = Utils.findRequiredViewAsType(source, R.id.resident_preoperative_hospital_days, "field 'residentPreoperativeHospitalDays'", CustomLinearLayout.class);
        target.residentTransferBranchTime = Utils.findRequiredViewAsType(source, R.id.resident_transfer_branch_time, "field 'residentTransferBranchTime'", CustomLinearLayout.class);
        target.residentTransferBranchDepartment = Utils.findRequiredViewAsType(source, R.id.resident_transfer_branch_department, "field 'residentTransferBranchDepartment'", CustomLinearLayout.class);
        target.residentTransferBranchArea = Utils.findRequiredViewAsType(source, R.id.resident_transfer_branch_area, "field 'residentTransferBranchArea'", CustomLinearLayout.class);
        target.residentPreoperativeTransferBranch = Utils.findRequiredViewAsType(source, R.id.resident_preoperative_transfer_branch, "field 'residentPreoperativeTransferBranch'", CustomLinearLayout.class);
        target.residentDischargeTime = Utils.findRequiredViewAsType(source, R.id.resident_discharge_time, "field 'residentDischargeTime'", CustomLinearLayout.class);
        target.residentDischargeDepartment = Utils.findRequiredViewAsType(source, R.id.resident_discharge_department, "field 'residentDischargeDepartment'", CustomLinearLayout.class);
        target.residentDischargeArea = Utils.findRequiredViewAsType(source, R.id.resident_discharge_area, "field 'residentDischargeArea'", CustomLinearLayout.class);
        target.residentDischargeHospitalDays = Utils.findRequiredViewAsType(source, R.id.resident_discharge_hospital_days, "field 'residentDischargeHospitalDays'", CustomLinearLayout.class);
        target.residentDetachTime = Utils.findRequiredViewAsType(source, R.id.resident_detach_time, "field 'residentDetachTime'", CustomLinearLayout.class);
        target.etResidentDetachReason = Utils.findRequiredViewAsType(source, R.id.et_resident_detach_reason, "field 'etResidentDetachReason'", EditText.class);
        // The staff rows, from director down to intern, are all CustomLinearLayout and are cleared
        // in the same order in unbind.
        target.residentDirector = Utils.findRequiredViewAsType(source, R.id.resident_director, "field 'residentDirector'", CustomLinearLayout.class);
        target.residentChiefPhysician = Utils.findRequiredViewAsType(source, R.id.resident_chief_physician, "field 'residentChiefPhysician'", CustomLinearLayout.class);
        target.residentDoctor = Utils.findRequiredViewAsType(source, R.id.resident_doctor, "field 'residentDoctor'", CustomLinearLayout.class);
        target.residentResidentPhysician = Utils.findRequiredViewAsType(source, R.id.resident_resident_physician, "field 'residentResidentPhysician'", CustomLinearLayout.class);
        target.residentStudyDoctor = Utils.findRequiredViewAsType(source, R.id.resident_study_doctor, "field 'residentStudyDoctor'", CustomLinearLayout.class);
        target.residentGraduateStudentIntern = Utils.findRequiredViewAsType(source, R.id.resident_graduate_student_intern, "field 'residentGraduateStudentIntern'", CustomLinearLayout.class);
        target.etResidentOutpatientDiagnosis = Utils.findRequiredViewAsType(source, R.id.et_resident_outpatient_diagnosis, "field 'etResidentOutpatientDiagnosis'", EditText.class);
        target.residentAdmissionStatus = Utils.findRequiredViewAsType(source, R.id.resident_admission_status, "field 'residentAdmissionStatus'", CustomLinearLayout.class);
        target.residentAdmissionConfirmTime = Utils.findRequiredViewAsType(source, R.id.resident_admission_confirm_time, "field 'residentAdmissionConfirmTime'", CustomLinearLayout.class);
        target.etResidentAdmissionDiagnosis = Utils.findRequiredViewAsType(source, R.id.et_resident_admission_diagnosis, "field 'etResidentAdmissionDiagnosis'", EditText.class);
        // The three discharge diagnoses are separate numbered EditTexts rather than a list, so
        // adding a fourth needs a new id, a new field and a new line in unbind.
        target.etResidentDischargeDiagnosis1 = Utils.findRequiredViewAsType(source, R.id.et_resident_discharge_diagnosis1, "field 'etResidentDischargeDiagnosis1'", EditText.class);
        target.etResidentDischargeDiagnosis2 = Utils.findRequiredViewAsType(source, R.id.et_resident_discharge_diagnosis2, "field 'etResidentDischargeDiagnosis2'", EditText.class);
        target.etResidentDischargeDiagnosis3 = Utils.findRequiredViewAsType(source, R.id.et_resident_discharge_diagnosis3, "field 'etResidentDischargeDiagnosis3'", EditText.class);
        // The scroll container is bound as the AndroidX NestedScrollView; if the layout uses
        // another scroll class, the type check fails.
        target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
        // The button is both a field and a click target, so it is found as a plain View first,
        // then cast and wired up separately.
        View view = Utils.findRequiredView(source, R.id.bt_application, "field 'bt_application' and method 'onViewClicked'");
        // castView checks the type of the view already found and reuses the id and field name in
        // any error message.
        target.bt_application = Utils.castView(view, R.id.bt_application, "field 'bt_application'", Button.class);
        // Keeps the untyped view for unbind, after which the typed field is null.
        btApplicationView = view;
        // Butter Knife's DebouncingOnClickListener drops a click that arrives before the previous
        // one has been handled on the main thread, so a double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Calls the handler with no arguments, so it cannot tell which view was clicked;
                // this is fine because only one view is wired here.
                target.onViewClicked();
            }
        });
    }

    /**
     * Must run at most once for each construction; the fragment normally calls it when its view is
     * destroyed.
     */
    @Override
    public void unbind() {
        ResidentDoctorMedicalRecordHomeFragment target = this.target;
        // A second call finds target already null and throws, which shows up a double unbind
        // instead of hiding it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so an exception while clearing would still leave this binder
        // marked as unbound.
        this.target = null;

        // Nulling each view field stops the fragment from holding the old view hierarchy after the
        // view is destroyed; every field set in the constructor must have a matching line here.
        target.ivBack = null;
        target.residentName = null;
        target.residentMedicalInsuranceNumber = null;
        target.residentBirthday = null;
        target.residentIdCard = null;
        target.tvResidentSexboy = null;
        target.tvResidentSexgirl = null;
        target.residentMaritalStatus = null;
        target.residentEthnic = null;
        target.residentCountryOfCitizenship = null;
        target.residentPatientOccupation = null;
        target.etResidentPlaceOfBirth = null;
        target.residentWorkPhone = null;
        target.residentWorkPlaceZipCode = null;
        target.etResidentWorkPlace = null;
        target.residentFamilyPhone = null;
        target.residentFamilyPlaceZipCode = null;
        target.etResidentAccountAddress = null;
        target.residentContacts = null;
        target.residentContactRelationship = null;
        target.residentContactNumber = null;
        target.etResidentContactAddress = null;
        target.residentAdmissionTime = null;
        target.residentAdmissionDepartment = null;
        target.residentWardArea = null;
        target.residentPreoperativeHospitalDays = null;
        target.residentTransferBranchTime = null;
        target.residentTransferBranchDepartment = null;
        target.residentTransferBranchArea = null;
        target.residentPreoperativeTransferBranch = null;
        target.residentDischargeTime = null;
        target.residentDischargeDepartment = null;
        target.residentDischargeArea = null;
        target.residentDischargeHospitalDays = null;
        target.residentDetachTime = null;
        target.etResidentDetachReason = null;
        target.residentDirector = null;
        target.residentChiefPhysician = null;
        target.residentDoctor = null;
        target.residentResidentPhysician = null;
        target.residentStudyDoctor = null;
        target.residentGraduateStudentIntern = null;
        target.etResidentOutpatientDiagnosis = null;
        target.residentAdmissionStatus = null;
        target.residentAdmissionConfirmTime = null;
        target.etResidentAdmissionDiagnosis = null;
        target.etResidentDischargeDiagnosis1 = null;
        target.etResidentDischargeDiagnosis2 = null;
        target.etResidentDischargeDiagnosis3 = null;
        target.nestedScroll = null;
        target.bt_application = null;

        // Removing the listener breaks the link from the old button back to the fragment through
        // the anonymous listener.
        btApplicationView.setOnClickListener(null);
        btApplicationView = null;
    }
}
