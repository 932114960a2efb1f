/*
 * Binds the appointment details screen's fields to views in the given root: the return arrow, the
 * title text and thirteen detail rows. Only the return arrow gets a listener, which sends clicks
 * to onViewClicked with debouncing. unbind reverses every assignment and can run only once.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.RegisterAppointmentParticularsItemLayout;

public class RegisterAppointmentParticularsActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled. It is set to null on unbind, and that null also
   * marks the binding as cleared.
   */
  private RegisterAppointmentParticularsActivity target;

  /**
   * The return arrow is kept separately because unbind must remove its listener after the
   * activity's fields are cleared.
   */
  private View viewImgReturn;

  /**
   * Every lookup here is required. A missing id or a view of a different type throws at once with
   * the quoted field description, so no field is left null silently.
   */
  public RegisterAppointmentParticularsActivity_ViewBinding(final RegisterAppointmentParticularsActivity target, View source) {
    this.target = target;

    View view;
    // The return arrow is looked up as a plain view first so the same object can be cast into the
    // field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.img_return, "field 'mImgReturn' and method 'onViewClicked'");
    target.mImgReturn = Utils.castView(view, R.id.img_return, "field 'mImgReturn'", ImageView.class);
    viewImgReturn = view;
    // The debouncing wrapper calls onViewClicked with the clicked view, and that method switches
    // on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title text is bound but gets no listener.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    // Each detail row is checked against the row layout class before it is assigned to its field.
    target.mActParticularsTvCardNumber = Utils.findRequiredViewAsType(source, R.id.act_particulars_tv_card_number, "field 'mActParticularsTvCardNumber'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvMedicalRecordNumber = Utils.findRequiredViewAsType(source, R.id.act_particulars_tv_medical_record_number, "field 'mActParticularsTvMedicalRecordNumber'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvName = Utils.findRequiredViewAsType(source, R.id.act_particulars_tv_name, "field 'mActParticularsTvName'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvAge = Utils.findRequiredViewAsType(source, R.id.act_particulars_tv_age, "field 'mActParticularsTvAge'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvContactNumber = Utils.findRequiredViewAsType(source, R.id.act_particulars_tv_contact_number, "field 'mActParticularsTvContactNumber'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvCommunicationAddress = Utils.findRequiredViewAsType(source, R.id.act_particulars_tv_communication_address, "field 'mActParticularsTvCommunicationAddress'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvIdentityCard = Utils.findRequiredViewAsType(source, R.id.act_particulars_tv_identity_card, "field 'mActParticularsTvIdentityCard'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvAppointmentDate = Utils.findRequiredViewAsType(source, R.id.act_particulars_tv_appointment_date, "field 'mActParticularsTvAppointmentDate'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvRegisterRank = Utils.findRequiredViewAsType(source, R.id.act_particulars_tv_Register_rank, "field 'mActParticularsTvRegisterRank'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvRegisterDepartments = Utils.findRequiredViewAsType(source, R.id.act_particulars_tv_Register_departments, "field 'mActParticularsTvRegisterDepartments'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvRegisterExpert = Utils.findRequiredViewAsType(source, R.id.act_particulars_tv_Register_expert, "field 'mActParticularsTvRegisterExpert'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvStartTime = Utils.findRequiredViewAsType(source, R.id.act_particulars_tv_start_time, "field 'mActParticularsTvStartTime'", RegisterAppointmentParticularsItemLayout.class);
    // The end-time row is the last of the thirteen detail rows; init fills them in the same order.
    target.mActParticularsTvEndTime = Utils.findRequiredViewAsType(source, R.id.act_particulars_tv_end_time, "field 'mActParticularsTvEndTime'", RegisterAppointmentParticularsItemLayout.class);
  }

  @Override
  public void unbind() {
    RegisterAppointmentParticularsActivity target = this.target;
    // Calling unbind twice throws instead of failing later on a null field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference to the activity is dropped first, before any view field is cleared.
    this.target = null;

    // The activity's view fields are set back to null, one for each field assigned in the
    // constructor.
    target.mImgReturn = null;
    target.mTitleText = null;
    target.mActParticularsTvCardNumber = null;
    target.mActParticularsTvMedicalRecordNumber = null;
    target.mActParticularsTvName = null;
    target.mActParticularsTvAge = null;
    target.mActParticularsTvContactNumber = null;
    target.mActParticularsTvCommunicationAddress = null;
    target.mActParticularsTvIdentityCard = null;
    target.mActParticularsTvAppointmentDate = null;
    target.mActParticularsTvRegisterRank = null;
    target.mActParticularsTvRegisterDepartments = null;
    target.mActParticularsTvRegisterExpert = null;
    target.mActParticularsTvStartTime = null;
    target.mActParticularsTvEndTime = null;

    // The listener is detached so the return arrow no longer holds the wrapper that points to the
    // activity.
    viewImgReturn.setOnClickListener(null);
    viewImgReturn = null;
  }
}
