/*
 * Finds views by id in an inflated layout, casts each to its expected widget type, and stores it
 * into a field of the fragment passed in as the target. The constructor performs every lookup in
 * one pass and attaches a debounced click handler to the application button that forwards to the
 * fragment's onViewClicked method. The binding keeps two pieces of state, the target fragment and
 * the button view, and unbind uses both to reverse the work by nulling the fragment's view fields
 * and detaching the click listener. The intended order is to construct once after the layout
 * exists and call unbind once when those views are discarded; a second unbind throws.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.View.CustomLinearLayout;

/**
 * Implements the ButterKnife Unbinder contract, so whoever creates this object holds it as an
 * Unbinder and calls unbind when the fragment's views are torn down. The object does nothing after
 * construction except wait for that call and for clicks on the bound button.
 */
public class ResidentDoctorCommonMedicalHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs, then null; unbind reads this field to detect a
   * repeated call, so it is the only marker of whether the bindings are still live.
   */
  private ResidentDoctorCommonMedicalHomeFragment target;

  /**
   * Kept only so unbind can remove the click listener from the exact view it was attached to; the
   * fragment's own bt_application field is nulled first during unbind, so it cannot serve for
   * that.
   */
  private View btApplicationView;

  /**
   * Requires that the source view already contains every id referenced below; the lookups run top
   * to bottom, so a layout without one of them throws from the first missing id and leaves the
   * fragment partly bound, with the fields before that id set and the rest untouched. Because the
   * constructor then never returns, the caller gets no Unbinder to clean up those earlier fields.
   */
  public ResidentDoctorCommonMedicalHomeFragment_ViewBinding(
      final ResidentDoctorCommonMedicalHomeFragment target, View source) {
    // Stored before any lookup so the listener and unbind see the same fragment instance; the
    // anonymous listener below uses the final parameter rather than this field, which means it
    // keeps working even after unbind has cleared the field.
    this.target = target;

    // Temporary holder used only for the application button, because that view is needed three
    // times: cast into the fragment field, saved for unbind, and given the click listener.
    View view;
    // findRequiredViewAsType looks the id up under source and casts it to ImageView; a missing id
    // or a view of another class raises IllegalStateException whose message includes the quoted
    // description, so a text like field 'ivBack' identifies which binding failed.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Bound to the androidx NestedScrollView class, so the layout must use that exact class or a
    // subclass at this id; a plain ScrollView there would fail the cast and stop the whole
    // constructor.
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    // Looked up untyped first so the same View object can feed both the typed field and the
    // listener; the description names both the field and the method, so a missing id reports that
    // the click handler could not be attached either.
    view = Utils.findRequiredView(source, R.id.bt_application, "field 'bt_application' and method 'onViewClicked'");
    // castView checks the already found view against Button and throws IllegalStateException on
    // mismatch, using the shorter description because the lookup itself has already succeeded.
    target.bt_application = Utils.castView(view, R.id.bt_application, "field 'bt_application'", Button.class);
    // Saved before the listener is set, which pairs this field with the listener that unbind later
    // clears; if a maintainer moves the button to a different id, both this assignment and the
    // listener must move with it.
    btApplicationView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a fast double tap on the button produces a single onViewClicked call
    // instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view v is not passed on, since the fragment's handler takes no arguments;
        // the call goes through the captured target parameter, so it reaches the fragment even if
        // this binding's target field has already been nulled.
        target.onViewClicked();
      }
    });
    // From here on every field is a CustomLinearLayout or an EditText; the class passed as the
    // last argument must match the declared field type in the fragment and the widget class used
    // in the layout at that id, otherwise the cast check throws.
    target.residentName = Utils.findRequiredViewAsType(source, R.id.resident_name, "field 'residentName'", CustomLinearLayout.class);
    // The numbered fields residentMedicalInsuranceNumber through residentMedicalInsuranceNumber4
    // each map to the id with the same numeric suffix, so adding a row to the layout requires a
    // new field on the fragment, a new line here, and a matching null assignment in unbind.
    target.residentMedicalInsuranceNumber = Utils.findRequiredViewAsType(source, R.id.resident_medical_insurance_number, "field 'residentMedicalInsuranceNumber'", CustomLinearLayout.class);
    target.residentMedicalInsuranceNumber1 = Utils.findRequiredViewAsType(source, R.id.resident_medical_insurance_number1, "field 'residentMedicalInsuranceNumber1'", CustomLinearLayout.class);
    target.residentMedicalInsuranceNumber2 = Utils.findRequiredViewAsType(source, R.id.resident_medical_insurance_number2, "field 'residentMedicalInsuranceNumber2'", CustomLinearLayout.class);
    target.residentMedicalInsuranceNumber3 = Utils.findRequiredViewAsType(source, R.id.resident_medical_insurance_number3, "field 'residentMedicalInsuranceNumber3'", CustomLinearLayout.class);
    target.residentMedicalInsuranceNumber4 = Utils.findRequiredViewAsType(source, R.id.resident_medical_insurance_number4, "field 'residentMedicalInsuranceNumber4'", CustomLinearLayout.class);
    // Each lookup is independent, so reordering these lines changes nothing except which missing
    // id is reported first when the layout and the fields disagree.
    target.residentBirthday = Utils.findRequiredViewAsType(source, R.id.resident_birthday, "field 'residentBirthday'", CustomLinearLayout.class);
    // residentIdCard through residentIdCard13 follow the same suffix rule as the fields above,
    // though the run is split by an EditText binding after residentIdCard12; the split only
    // affects where the line sits, not how the field is bound.
    target.residentIdCard = Utils.findRequiredViewAsType(source, R.id.resident_id_card, "field 'residentIdCard'", CustomLinearLayout.class);
    target.residentIdCard1 = Utils.findRequiredViewAsType(source, R.id.resident_id_card1, "field 'residentIdCard1'", CustomLinearLayout.class);
    target.residentIdCard2 = Utils.findRequiredViewAsType(source, R.id.resident_id_card2, "field 'residentIdCard2'", CustomLinearLayout.class);
    target.residentIdCard3 = Utils.findRequiredViewAsType(source, R.id.resident_id_card3, "field 'residentIdCard3'", CustomLinearLayout.class);
    target.residentIdCard4 = Utils.findRequiredViewAsType(source, R.id.resident_id_card4, "field 'residentIdCard4'", CustomLinearLayout.class);
    target.residentIdCard5 = Utils.findRequiredViewAsType(source, R.id.resident_id_card5, "field 'residentIdCard5'", CustomLinearLayout.class);
    target.residentIdCard6 = Utils.findRequiredViewAsType(source, R.id.resident_id_card6, "field 'residentIdCard6'", CustomLinearLayout.class);
    target.residentIdCard7 = Utils.findRequiredViewAsType(source, R.id.resident_id_card7, "field 'residentIdCard7'", CustomLinearLayout.class);
    target.residentIdCard8 = Utils.findRequiredViewAsType(source, R.id.resident_id_card8, "field 'residentIdCard8'", CustomLinearLayout.class);
    target.residentIdCard9 = Utils.findRequiredViewAsType(source, R.id.resident_id_card9, "field 'residentIdCard9'", CustomLinearLayout.class);
    target.residentIdCard10 = Utils.findRequiredViewAsType(source, R.id.resident_id_card10, "field 'residentIdCard10'", CustomLinearLayout.class);
    target.residentIdCard11 = Utils.findRequiredViewAsType(source, R.id.resident_id_card11, "field 'residentIdCard11'", CustomLinearLayout.class);
    target.residentIdCard12 = Utils.findRequiredViewAsType(source, R.id.resident_id_card12, "field 'residentIdCard12'", CustomLinearLayout.class);
    // First of the EditText bindings; these use the et_ prefixed ids and are cast to EditText
    // rather than CustomLinearLayout, so the fragment can read typed text directly from them while
    // the other fields hold container rows.
    target.etResidentPlaceOfBirth1 = Utils.findRequiredViewAsType(source, R.id.et_resident_place_of_birth1, "field 'etResidentPlaceOfBirth1'", EditText.class);
    // Continues the residentIdCard sequence after the EditText above, showing that the order here
    // follows the layout's own order of views rather than grouping fields by type.
    target.residentIdCard13 = Utils.findRequiredViewAsType(source, R.id.resident_id_card13, "field 'residentIdCard13'", CustomLinearLayout.class);
    // Single field, no numbered siblings; the id and field name line up one to one, so renaming
    // either requires changing both the layout id and this line together.
    target.residentMaritalStatus = Utils.findRequiredViewAsType(source, R.id.resident_marital_status, "field 'residentMaritalStatus'", CustomLinearLayout.class);
    // Second EditText; like the first, a view at this id that is not an EditText subclass causes
    // IllegalStateException and stops all later bindings from running.
    target.etResidentPlaceOfBirth2 = Utils.findRequiredViewAsType(source, R.id.et_resident_place_of_birth2, "field 'etResidentPlaceOfBirth2'", EditText.class);
    // The next few fields have no numbered variants and map one to one to ids of the same stem,
    // for example resident_ethnic to residentEthnic.
    target.residentEthnic = Utils.findRequiredViewAsType(source, R.id.resident_ethnic, "field 'residentEthnic'", CustomLinearLayout.class);
    target.residentCountryOfCitizenship = Utils.findRequiredViewAsType(source, R.id.resident_country_of_citizenship, "field 'residentCountryOfCitizenship'", CustomLinearLayout.class);
    target.residentPatientOccupation = Utils.findRequiredViewAsType(source, R.id.resident_patient_occupation, "field 'residentPatientOccupation'", CustomLinearLayout.class);
    target.residentPatientOccupation1 = Utils.findRequiredViewAsType(source, R.id.resident_patient_occupation1, "field 'residentPatientOccupation1'", CustomLinearLayout.class);
    // Bound as a CustomLinearLayout despite the phone-like name, so any text entry at this row is
    // reached through that custom container rather than through an EditText field of its own.
    target.residentWorkPhone = Utils.findRequiredViewAsType(source, R.id.resident_work_phone, "field 'residentWorkPhone'", CustomLinearLayout.class);
    // Start of the long residentWorkPlaceZipCode run; every field from here to
    // residentWorkPlaceZipCode83 takes the id resident_work_place_zip_code plus the same number,
    // with the one exception noted at the 400 field below.
    target.residentWorkPlaceZipCode = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code, "field 'residentWorkPlaceZipCode'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode1 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code1, "field 'residentWorkPlaceZipCode1'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode2 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code2, "field 'residentWorkPlaceZipCode2'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode3 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code3, "field 'residentWorkPlaceZipCode3'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode4 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code4, "field 'residentWorkPlaceZipCode4'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode5 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code5, "field 'residentWorkPlaceZipCode5'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode6 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code6, "field 'residentWorkPlaceZipCode6'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode7 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code7, "field 'residentWorkPlaceZipCode7'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode8 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code8, "field 'residentWorkPlaceZipCode8'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode9 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code9, "field 'residentWorkPlaceZipCode9'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode10 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code10, "field 'residentWorkPlaceZipCode10'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode11 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code11, "field 'residentWorkPlaceZipCode11'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode12 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code12, "field 'residentWorkPlaceZipCode12'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode13 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code13, "field 'residentWorkPlaceZipCode13'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode14 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code14, "field 'residentWorkPlaceZipCode14'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode15 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code15, "field 'residentWorkPlaceZipCode15'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode16 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code16, "field 'residentWorkPlaceZipCode16'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode17 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code17, "field 'residentWorkPlaceZipCode17'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode18 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code18, "field 'residentWorkPlaceZipCode18'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode19 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code19, "field 'residentWorkPlaceZipCode19'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode20 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code20, "field 'residentWorkPlaceZipCode20'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode21 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code21, "field 'residentWorkPlaceZipCode21'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode22 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code22, "field 'residentWorkPlaceZipCode22'", CustomLinearLayout.class);
    // The suffix jumps from 22 to 24 here, matching the ids the code looks up; adding a field with
    // suffix 23 would also require a layout view with that id, or the constructor would throw on
    // it.
    target.residentWorkPlaceZipCode24 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code24, "field 'residentWorkPlaceZipCode24'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode25 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code25, "field 'residentWorkPlaceZipCode25'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode26 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code26, "field 'residentWorkPlaceZipCode26'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode27 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code27, "field 'residentWorkPlaceZipCode27'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode28 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code28, "field 'residentWorkPlaceZipCode28'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode29 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code29, "field 'residentWorkPlaceZipCode29'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode30 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code30, "field 'residentWorkPlaceZipCode30'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode31 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code31, "field 'residentWorkPlaceZipCode31'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode32 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code32, "field 'residentWorkPlaceZipCode32'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode33 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code33, "field 'residentWorkPlaceZipCode33'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode34 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code34, "field 'residentWorkPlaceZipCode34'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode35 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code35, "field 'residentWorkPlaceZipCode35'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode36 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code36, "field 'residentWorkPlaceZipCode36'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode37 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code37, "field 'residentWorkPlaceZipCode37'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode38 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code38, "field 'residentWorkPlaceZipCode38'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode39 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code39, "field 'residentWorkPlaceZipCode39'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode40 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code40, "field 'residentWorkPlaceZipCode40'", CustomLinearLayout.class);
    // Breaks the naming pattern: the field residentWorkPlaceZipCode400 is bound to id
    // resident_work_place_zip_code40_1, so a search for an id ending in 400 finds nothing, and a
    // rename must touch the field, this line, and the layout separately.
    target.residentWorkPlaceZipCode400 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code40_1, "field 'residentWorkPlaceZipCode400'", CustomLinearLayout.class);
    // Back to the plain pattern, where the field suffix equals the id suffix, running through 83.
    target.residentWorkPlaceZipCode41 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code41, "field 'residentWorkPlaceZipCode41'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode42 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code42, "field 'residentWorkPlaceZipCode42'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode43 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code43, "field 'residentWorkPlaceZipCode43'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode44 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code44, "field 'residentWorkPlaceZipCode44'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode45 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code45, "field 'residentWorkPlaceZipCode45'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode46 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code46, "field 'residentWorkPlaceZipCode46'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode47 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code47, "field 'residentWorkPlaceZipCode47'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode48 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code48, "field 'residentWorkPlaceZipCode48'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode49 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code49, "field 'residentWorkPlaceZipCode49'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode50 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code50, "field 'residentWorkPlaceZipCode50'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode51 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code51, "field 'residentWorkPlaceZipCode51'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode52 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code52, "field 'residentWorkPlaceZipCode52'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode53 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code53, "field 'residentWorkPlaceZipCode53'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode54 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code54, "field 'residentWorkPlaceZipCode54'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode55 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code55, "field 'residentWorkPlaceZipCode55'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode56 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code56, "field 'residentWorkPlaceZipCode56'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode57 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code57, "field 'residentWorkPlaceZipCode57'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode58 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code58, "field 'residentWorkPlaceZipCode58'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode59 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code59, "field 'residentWorkPlaceZipCode59'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode60 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code60, "field 'residentWorkPlaceZipCode60'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode61 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code61, "field 'residentWorkPlaceZipCode61'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode62 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code62, "field 'residentWorkPlaceZipCode62'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode63 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code63, "field 'residentWorkPlaceZipCode63'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode64 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code64, "field 'residentWorkPlaceZipCode64'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode65 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code65, "field 'residentWorkPlaceZipCode65'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode66 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code66, "field 'residentWorkPlaceZipCode66'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode67 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code67, "field 'residentWorkPlaceZipCode67'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode68 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code68, "field 'residentWorkPlaceZipCode68'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode69 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code69, "field 'residentWorkPlaceZipCode69'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode70 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code70, "field 'residentWorkPlaceZipCode70'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode71 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code71, "field 'residentWorkPlaceZipCode71'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode72 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code72, "field 'residentWorkPlaceZipCode72'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode73 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code73, "field 'residentWorkPlaceZipCode73'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode74 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code74, "field 'residentWorkPlaceZipCode74'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode75 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code75, "field 'residentWorkPlaceZipCode75'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode76 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code76, "field 'residentWorkPlaceZipCode76'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode77 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code77, "field 'residentWorkPlaceZipCode77'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode78 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code78, "field 'residentWorkPlaceZipCode78'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode79 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code79, "field 'residentWorkPlaceZipCode79'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode80 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code80, "field 'residentWorkPlaceZipCode80'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode81 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code81, "field 'residentWorkPlaceZipCode81'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode82 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code82, "field 'residentWorkPlaceZipCode82'", CustomLinearLayout.class);
    target.residentWorkPlaceZipCode83 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_zip_code83, "field 'residentWorkPlaceZipCode83'", CustomLinearLayout.class);
    // The residentWorkPlaceCoCode fields map to ids with the shorter stem resident_work_place_co
    // plus the number, 48 to 59, so the field name and id stem differ and must be kept in step by
    // hand.
    target.residentWorkPlaceCoCode48 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_co48, "field 'residentWorkPlaceCoCode48'", CustomLinearLayout.class);
    target.residentWorkPlaceCoCode49 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_co49, "field 'residentWorkPlaceCoCode49'", CustomLinearLayout.class);
    target.residentWorkPlaceCoCode50 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_co50, "field 'residentWorkPlaceCoCode50'", CustomLinearLayout.class);
    target.residentWorkPlaceCoCode51 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_co51, "field 'residentWorkPlaceCoCode51'", CustomLinearLayout.class);
    target.residentWorkPlaceCoCode52 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_co52, "field 'residentWorkPlaceCoCode52'", CustomLinearLayout.class);
    target.residentWorkPlaceCoCode53 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_co53, "field 'residentWorkPlaceCoCode53'", CustomLinearLayout.class);
    target.residentWorkPlaceCoCode54 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_co54, "field 'residentWorkPlaceCoCode54'", CustomLinearLayout.class);
    target.residentWorkPlaceCoCode55 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_co55, "field 'residentWorkPlaceCoCode55'", CustomLinearLayout.class);
    target.residentWorkPlaceCoCode56 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_co56, "field 'residentWorkPlaceCoCode56'", CustomLinearLayout.class);
    target.residentWorkPlaceCoCode57 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_co57, "field 'residentWorkPlaceCoCode57'", CustomLinearLayout.class);
    target.residentWorkPlaceCoCode58 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_co58, "field 'residentWorkPlaceCoCode58'", CustomLinearLayout.class);
    target.residentWorkPlaceCoCode59 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_co59, "field 'residentWorkPlaceCoCode59'", CustomLinearLayout.class);
    // Same scheme for residentWorkPlaceCooCoode 48 to 50, bound to ids with stem
    // resident_work_place_coo; the field name carries extra letters the id does not have.
    target.residentWorkPlaceCooCoode48 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_coo48, "field 'residentWorkPlaceCooCoode48'", CustomLinearLayout.class);
    target.residentWorkPlaceCooCoode49 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_coo49, "field 'residentWorkPlaceCooCoode49'", CustomLinearLayout.class);
    target.residentWorkPlaceCooCoode50 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_coo50, "field 'residentWorkPlaceCooCoode50'", CustomLinearLayout.class);
    // Two EditText bindings placed between two CustomLinearLayout runs, again following the layout
    // order rather than grouping by widget type.
    target.etResidentPlaceOfBirth10 = Utils.findRequiredViewAsType(source, R.id.et_resident_place_of_birth10, "field 'etResidentPlaceOfBirth10'", EditText.class);
    target.etResidentPlaceOfBirth11 = Utils.findRequiredViewAsType(source, R.id.et_resident_place_of_birth11, "field 'etResidentPlaceOfBirth11'", EditText.class);
    // residentWorkPlaceCoeoCoeode 48 to 59 map to ids resident_work_place_coeo plus the number,
    // with the same field-versus-id naming difference as the groups above.
    target.residentWorkPlaceCoeoCoeode48 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_coeo48, "field 'residentWorkPlaceCoeoCoeode48'", CustomLinearLayout.class);
    target.residentWorkPlaceCoeoCoeode49 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_coeo49, "field 'residentWorkPlaceCoeoCoeode49'", CustomLinearLayout.class);
    target.residentWorkPlaceCoeoCoeode50 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_coeo50, "field 'residentWorkPlaceCoeoCoeode50'", CustomLinearLayout.class);
    target.residentWorkPlaceCoeoCoeode51 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_coeo51, "field 'residentWorkPlaceCoeoCoeode51'", CustomLinearLayout.class);
    target.residentWorkPlaceCoeoCoeode52 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_coeo52, "field 'residentWorkPlaceCoeoCoeode52'", CustomLinearLayout.class);
    target.residentWorkPlaceCoeoCoeode53 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_coeo53, "field 'residentWorkPlaceCoeoCoeode53'", CustomLinearLayout.class);
    target.residentWorkPlaceCoeoCoeode54 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_coeo54, "field 'residentWorkPlaceCoeoCoeode54'", CustomLinearLayout.class);
    target.residentWorkPlaceCoeoCoeode55 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_coeo55, "field 'residentWorkPlaceCoeoCoeode55'", CustomLinearLayout.class);
    target.residentWorkPlaceCoeoCoeode56 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_coeo56, "field 'residentWorkPlaceCoeoCoeode56'", CustomLinearLayout.class);
    target.residentWorkPlaceCoeoCoeode57 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_coeo57, "field 'residentWorkPlaceCoeoCoeode57'", CustomLinearLayout.class);
    target.residentWorkPlaceCoeoCoeode58 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_coeo58, "field 'residentWorkPlaceCoeoCoeode58'", CustomLinearLayout.class);
    target.residentWorkPlaceCoeoCoeode59 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_coeo59, "field 'residentWorkPlaceCoeoCoeode59'", CustomLinearLayout.class);
    // residentWorkPlaceRteoRteode 48 to 60 map to ids resident_work_place_rteo plus the number;
    // the sequence then resumes at 77 after an EditText, and only the numbers listed here are
    // looked up.
    target.residentWorkPlaceRteoRteode48 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_rteo48, "field 'residentWorkPlaceRteoRteode48'", CustomLinearLayout.class);
    target.residentWorkPlaceRteoRteode49 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_rteo49, "field 'residentWorkPlaceRteoRteode49'", CustomLinearLayout.class);
    target.residentWorkPlaceRteoRteode50 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_rteo50, "field 'residentWorkPlaceRteoRteode50'", CustomLinearLayout.class);
    target.residentWorkPlaceRteoRteode51 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_rteo51, "field 'residentWorkPlaceRteoRteode51'", CustomLinearLayout.class);
    target.residentWorkPlaceRteoRteode52 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_rteo52, "field 'residentWorkPlaceRteoRteode52'", CustomLinearLayout.class);
    target.residentWorkPlaceRteoRteode53 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_rteo53, "field 'residentWorkPlaceRteoRteode53'", CustomLinearLayout.class);
    target.residentWorkPlaceRteoRteode54 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_rteo54, "field 'residentWorkPlaceRteoRteode54'", CustomLinearLayout.class);
    target.residentWorkPlaceRteoRteode55 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_rteo55, "field 'residentWorkPlaceRteoRteode55'", CustomLinearLayout.class);
    target.residentWorkPlaceRteoRteode56 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_rteo56, "field 'residentWorkPlaceRteoRteode56'", CustomLinearLayout.class);
    target.residentWorkPlaceRteoRteode57 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_rteo57, "field 'residentWorkPlaceRteoRteode57'", CustomLinearLayout.class);
    target.residentWorkPlaceRteoRteode58 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_rteo58, "field 'residentWorkPlaceRteoRteode58'", CustomLinearLayout.class);
    target.residentWorkPlaceRteoRteode59 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_rteo59, "field 'residentWorkPlaceRteoRteode59'", CustomLinearLayout.class);
    target.residentWorkPlaceRteoRteode60 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_rteo60, "field 'residentWorkPlaceRteoRteode60'", CustomLinearLayout.class);
    // Another EditText inserted inside the rteo group, splitting it into a run from 48 to 60 and a
    // run from 77 to 87.
    target.etResidentPlaceOfBirth16 = Utils.findRequiredViewAsType(source, R.id.et_resident_place_of_birth16, "field 'etResidentPlaceOfBirth16'", EditText.class);
    // Second rteo run, 77 to 87; every line still requires its id to be present in the layout, so
    // a layout variant that drops this section would fail here rather than leave the fields null.
    target.residentWorkPlaceRteoRteode77 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_rteo77, "field 'residentWorkPlaceRteoRteode77'", CustomLinearLayout.class);
    target.residentWorkPlaceRteoRteode78 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_rteo78, "field 'residentWorkPlaceRteoRteode78'", CustomLinearLayout.class);
    target.residentWorkPlaceRteoRteode79 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_rteo79, "field 'residentWorkPlaceRteoRteode79'", CustomLinearLayout.class);
    target.residentWorkPlaceRteoRteode80 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_rteo80, "field 'residentWorkPlaceRteoRteode80'", CustomLinearLayout.class);
    target.residentWorkPlaceRteoRteode81 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_rteo81, "field 'residentWorkPlaceRteoRteode81'", CustomLinearLayout.class);
    target.residentWorkPlaceRteoRteode82 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_rteo82, "field 'residentWorkPlaceRteoRteode82'", CustomLinearLayout.class);
    target.residentWorkPlaceRteoRteode83 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_rteo83, "field 'residentWorkPlaceRteoRteode83'", CustomLinearLayout.class);
    target.residentWorkPlaceRteoRteode84 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_rteo84, "field 'residentWorkPlaceRteoRteode84'", CustomLinearLayout.class);
    target.residentWorkPlaceRteoRteode85 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_rteo85, "field 'residentWorkPlaceRteoRteode85'", CustomLinearLayout.class);
    target.residentWorkPlaceRteoRteode86 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_rteo86, "field 'residentWorkPlaceRteoRteode86'", CustomLinearLayout.class);
    target.residentWorkPlaceRteoRteode87 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_rteo87, "field 'residentWorkPlaceRteoRteode87'", CustomLinearLayout.class);
    // residentWorkPlaceAasoAasode fields map to ids resident_work_place_aaso plus the number,
    // starting at 49.
    target.residentWorkPlaceAasoAasode49 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_aaso49, "field 'residentWorkPlaceAasoAasode49'", CustomLinearLayout.class);
    target.residentWorkPlaceAasoAasode50 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_aaso50, "field 'residentWorkPlaceAasoAasode50'", CustomLinearLayout.class);
    target.residentWorkPlaceAasoAasode51 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_aaso51, "field 'residentWorkPlaceAasoAasode51'", CustomLinearLayout.class);
    // The EditText etResidentPlaceOfBirth166 sits where an aaso field with suffix 52 would fall;
    // the aaso run continues from 53 afterwards.
    target.etResidentPlaceOfBirth166 = Utils.findRequiredViewAsType(source, R.id.et_resident_place_of_birth166, "field 'etResidentPlaceOfBirth166'", EditText.class);
    // Last group, aaso 53 to 56; once this line succeeds the constructor returns and the fragment
    // can use all its bound view fields.
    target.residentWorkPlaceAasoAasode53 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_aaso53, "field 'residentWorkPlaceAasoAasode53'", CustomLinearLayout.class);
    target.residentWorkPlaceAasoAasode54 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_aaso54, "field 'residentWorkPlaceAasoAasode54'", CustomLinearLayout.class);
    target.residentWorkPlaceAasoAasode55 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_aaso55, "field 'residentWorkPlaceAasoAasode55'", CustomLinearLayout.class);
    target.residentWorkPlaceAasoAasode56 = Utils.findRequiredViewAsType(source, R.id.resident_work_place_aaso56, "field 'residentWorkPlaceAasoAasode56'", CustomLinearLayout.class);
  }

  /**
   * Called by the owner when the fragment's views go away; after it returns the fragment's view
   * fields are null, so code that runs later, such as a late callback, must check for null before
   * using them.
   */
  @Override
  public void unbind() {
    // Read into a local first so the fields can be cleared through it even though the instance
    // field is set to null immediately afterwards.
    ResidentDoctorCommonMedicalHomeFragment target = this.target;
    // A second unbind finds the field already null and throws instead of silently doing nothing,
    // which exposes a caller that releases the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so if a later line were to throw, a retry would still be
    // rejected rather than repeat the partial work.
    this.target = null;

    // Nulls the same fields the constructor set, in the same order, so views detached from the
    // window are not held through the fragment; a field added to the constructor must also be
    // added to this list or it keeps its old view.
    target.ivBack = null;
    target.nestedScroll = null;
    // The button field is cleared here, but the listener stays attached until the end of this
    // method, where it is removed through the saved btApplicationView instead.
    target.bt_application = null;
    target.residentName = null;
    target.residentMedicalInsuranceNumber = null;
    target.residentMedicalInsuranceNumber1 = null;
    target.residentMedicalInsuranceNumber2 = null;
    target.residentMedicalInsuranceNumber3 = null;
    target.residentMedicalInsuranceNumber4 = null;
    target.residentBirthday = null;
    target.residentIdCard = null;
    target.residentIdCard1 = null;
    target.residentIdCard2 = null;
    target.residentIdCard3 = null;
    target.residentIdCard4 = null;
    target.residentIdCard5 = null;
    target.residentIdCard6 = null;
    target.residentIdCard7 = null;
    target.residentIdCard8 = null;
    target.residentIdCard9 = null;
    target.residentIdCard10 = null;
    target.residentIdCard11 = null;
    target.residentIdCard12 = null;
    // EditText fields are cleared together with the CustomLinearLayout fields, in the same
    // interleaved order the constructor used.
    target.etResidentPlaceOfBirth1 = null;
    target.residentIdCard13 = null;
    target.residentMaritalStatus = null;
    target.etResidentPlaceOfBirth2 = null;
    target.residentEthnic = null;
    target.residentCountryOfCitizenship = null;
    target.residentPatientOccupation = null;
    target.residentPatientOccupation1 = null;
    target.residentWorkPhone = null;
    // The residentWorkPlaceZipCode run is cleared with the same gap at 23 as in the constructor,
    // since only assigned fields appear here.
    target.residentWorkPlaceZipCode = null;
    target.residentWorkPlaceZipCode1 = null;
    target.residentWorkPlaceZipCode2 = null;
    target.residentWorkPlaceZipCode3 = null;
    target.residentWorkPlaceZipCode4 = null;
    target.residentWorkPlaceZipCode5 = null;
    target.residentWorkPlaceZipCode6 = null;
    target.residentWorkPlaceZipCode7 = null;
    target.residentWorkPlaceZipCode8 = null;
    target.residentWorkPlaceZipCode9 = null;
    target.residentWorkPlaceZipCode10 = null;
    target.residentWorkPlaceZipCode11 = null;
    target.residentWorkPlaceZipCode12 = null;
    target.residentWorkPlaceZipCode13 = null;
    target.residentWorkPlaceZipCode14 = null;
    target.residentWorkPlaceZipCode15 = null;
    target.residentWorkPlaceZipCode16 = null;
    target.residentWorkPlaceZipCode17 = null;
    target.residentWorkPlaceZipCode18 = null;
    target.residentWorkPlaceZipCode19 = null;
    target.residentWorkPlaceZipCode20 = null;
    target.residentWorkPlaceZipCode21 = null;
    target.residentWorkPlaceZipCode22 = null;
    target.residentWorkPlaceZipCode24 = null;
    target.residentWorkPlaceZipCode25 = null;
    target.residentWorkPlaceZipCode26 = null;
    target.residentWorkPlaceZipCode27 = null;
    target.residentWorkPlaceZipCode28 = null;
    target.residentWorkPlaceZipCode29 = null;
    target.residentWorkPlaceZipCode30 = null;
    target.residentWorkPlaceZipCode31 = null;
    target.residentWorkPlaceZipCode32 = null;
    target.residentWorkPlaceZipCode33 = null;
    target.residentWorkPlaceZipCode34 = null;
    target.residentWorkPlaceZipCode35 = null;
    target.residentWorkPlaceZipCode36 = null;
    target.residentWorkPlaceZipCode37 = null;
    target.residentWorkPlaceZipCode38 = null;
    target.residentWorkPlaceZipCode39 = null;
    target.residentWorkPlaceZipCode40 = null;
    // Clears the field bound to id resident_work_place_zip_code40_1; the name mismatch noted in
    // the constructor carries over, so this is the line to keep in step with it.
    target.residentWorkPlaceZipCode400 = null;
    target.residentWorkPlaceZipCode41 = null;
    target.residentWorkPlaceZipCode42 = null;
    target.residentWorkPlaceZipCode43 = null;
    target.residentWorkPlaceZipCode44 = null;
    target.residentWorkPlaceZipCode45 = null;
    target.residentWorkPlaceZipCode46 = null;
    target.residentWorkPlaceZipCode47 = null;
    target.residentWorkPlaceZipCode48 = null;
    target.residentWorkPlaceZipCode49 = null;
    target.residentWorkPlaceZipCode50 = null;
    target.residentWorkPlaceZipCode51 = null;
    target.residentWorkPlaceZipCode52 = null;
    target.residentWorkPlaceZipCode53 = null;
    target.residentWorkPlaceZipCode54 = null;
    target.residentWorkPlaceZipCode55 = null;
    target.residentWorkPlaceZipCode56 = null;
    target.residentWorkPlaceZipCode57 = null;
    target.residentWorkPlaceZipCode58 = null;
    target.residentWorkPlaceZipCode59 = null;
    target.residentWorkPlaceZipCode60 = null;
    target.residentWorkPlaceZipCode61 = null;
    target.residentWorkPlaceZipCode62 = null;
    target.residentWorkPlaceZipCode63 = null;
    target.residentWorkPlaceZipCode64 = null;
    target.residentWorkPlaceZipCode65 = null;
    target.residentWorkPlaceZipCode66 = null;
    target.residentWorkPlaceZipCode67 = null;
    target.residentWorkPlaceZipCode68 = null;
    target.residentWorkPlaceZipCode69 = null;
    target.residentWorkPlaceZipCode70 = null;
    target.residentWorkPlaceZipCode71 = null;
    target.residentWorkPlaceZipCode72 = null;
    target.residentWorkPlaceZipCode73 = null;
    target.residentWorkPlaceZipCode74 = null;
    target.residentWorkPlaceZipCode75 = null;
    target.residentWorkPlaceZipCode76 = null;
    target.residentWorkPlaceZipCode77 = null;
    target.residentWorkPlaceZipCode78 = null;
    target.residentWorkPlaceZipCode79 = null;
    target.residentWorkPlaceZipCode80 = null;
    target.residentWorkPlaceZipCode81 = null;
    target.residentWorkPlaceZipCode82 = null;
    target.residentWorkPlaceZipCode83 = null;
    // The differently named groups, CoCode, CooCoode, Coeo, Rteo and Aaso, follow in the same
    // sequence as in the constructor.
    target.residentWorkPlaceCoCode48 = null;
    target.residentWorkPlaceCoCode49 = null;
    target.residentWorkPlaceCoCode50 = null;
    target.residentWorkPlaceCoCode51 = null;
    target.residentWorkPlaceCoCode52 = null;
    target.residentWorkPlaceCoCode53 = null;
    target.residentWorkPlaceCoCode54 = null;
    target.residentWorkPlaceCoCode55 = null;
    target.residentWorkPlaceCoCode56 = null;
    target.residentWorkPlaceCoCode57 = null;
    target.residentWorkPlaceCoCode58 = null;
    target.residentWorkPlaceCoCode59 = null;
    target.residentWorkPlaceCooCoode48 = null;
    target.residentWorkPlaceCooCoode49 = null;
    target.residentWorkPlaceCooCoode50 = null;
    // EditText fields in this section are cleared in their constructor positions; keeping both
    // lists in matching order makes a missing entry easy to spot by comparing them line for line.
    target.etResidentPlaceOfBirth10 = null;
    target.etResidentPlaceOfBirth11 = null;
    target.residentWorkPlaceCoeoCoeode48 = null;
    target.residentWorkPlaceCoeoCoeode49 = null;
    target.residentWorkPlaceCoeoCoeode50 = null;
    target.residentWorkPlaceCoeoCoeode51 = null;
    target.residentWorkPlaceCoeoCoeode52 = null;
    target.residentWorkPlaceCoeoCoeode53 = null;
    target.residentWorkPlaceCoeoCoeode54 = null;
    target.residentWorkPlaceCoeoCoeode55 = null;
    target.residentWorkPlaceCoeoCoeode56 = null;
    target.residentWorkPlaceCoeoCoeode57 = null;
    target.residentWorkPlaceCoeoCoeode58 = null;
    target.residentWorkPlaceCoeoCoeode59 = null;
    target.residentWorkPlaceRteoRteode48 = null;
    target.residentWorkPlaceRteoRteode49 = null;
    target.residentWorkPlaceRteoRteode50 = null;
    target.residentWorkPlaceRteoRteode51 = null;
    target.residentWorkPlaceRteoRteode52 = null;
    target.residentWorkPlaceRteoRteode53 = null;
    target.residentWorkPlaceRteoRteode54 = null;
    target.residentWorkPlaceRteoRteode55 = null;
    target.residentWorkPlaceRteoRteode56 = null;
    target.residentWorkPlaceRteoRteode57 = null;
    target.residentWorkPlaceRteoRteode58 = null;
    target.residentWorkPlaceRteoRteode59 = null;
    target.residentWorkPlaceRteoRteode60 = null;
    // The EditText that splits the rteo group is cleared between its two runs, as in the
    // constructor.
    target.etResidentPlaceOfBirth16 = null;
    target.residentWorkPlaceRteoRteode77 = null;
    target.residentWorkPlaceRteoRteode78 = null;
    target.residentWorkPlaceRteoRteode79 = null;
    target.residentWorkPlaceRteoRteode80 = null;
    target.residentWorkPlaceRteoRteode81 = null;
    target.residentWorkPlaceRteoRteode82 = null;
    target.residentWorkPlaceRteoRteode83 = null;
    target.residentWorkPlaceRteoRteode84 = null;
    target.residentWorkPlaceRteoRteode85 = null;
    target.residentWorkPlaceRteoRteode86 = null;
    target.residentWorkPlaceRteoRteode87 = null;
    target.residentWorkPlaceAasoAasode49 = null;
    target.residentWorkPlaceAasoAasode50 = null;
    target.residentWorkPlaceAasoAasode51 = null;
    // The EditText inside the aaso group is cleared at the same point where the constructor bound
    // it.
    target.etResidentPlaceOfBirth166 = null;
    target.residentWorkPlaceAasoAasode53 = null;
    target.residentWorkPlaceAasoAasode54 = null;
    target.residentWorkPlaceAasoAasode55 = null;
    target.residentWorkPlaceAasoAasode56 = null;

    // The anonymous listener captured the fragment through the final constructor parameter, so
    // leaving it on the button would keep the fragment reachable from the view even after the
    // fields above were nulled; removing it also stops late clicks from calling onViewClicked on a
    // fragment that has lost its views.
    btApplicationView.setOnClickListener(null);
    // Drops the last reference this object holds to the layout, leaving the binding with neither
    // the target nor any view once unbind completes.
    btApplicationView = null;
  }
}
