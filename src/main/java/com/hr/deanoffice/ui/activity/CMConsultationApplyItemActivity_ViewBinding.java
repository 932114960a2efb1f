/*
 * Wires the views of CMConsultationApplyItemActivity to its fields and sends clicks on the back
 * icon to onViewClicked; unbind reverses that. The constructor finds each view by id inside
 * source. If a view is missing or of the wrong type, it stops with an error naming the field, so
 * the layout must contain every listed id. Only the back icon gets a listener; the other sixteen
 * views are plain lookups.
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

public class CMConsultationApplyItemActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that the bindings were cleared.
   */
  private CMConsultationApplyItemActivity target;

  /**
   * Kept only so unbind can remove the back icon's listener.
   */
  private View viewSource;

  public CMConsultationApplyItemActivity_ViewBinding(final CMConsultationApplyItemActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing view reports where
    // it was needed.
    view = Utils.findRequiredView(source, R.id.img_return, "field 'mImgReturn' and method 'onViewClicked'");
    target.mImgReturn = Utils.castView(view, R.id.img_return, "field 'mImgReturn'", ImageView.class);
    viewSource = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    // Each row is looked up and cast in one step. A view of another type under that id fails here
    // rather than later, when init calls setMessage.
    target.mActParticularsTvCardNumber = Utils.findRequiredViewAsType(source, R.id.act_register_appointment_particulars_extend_1, "field 'mActParticularsTvCardNumber'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvMedicalRecordNumber = Utils.findRequiredViewAsType(source, R.id.act_register_appointment_particulars_extend_2, "field 'mActParticularsTvMedicalRecordNumber'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvName = Utils.findRequiredViewAsType(source, R.id.act_register_appointment_particulars_extend_3, "field 'mActParticularsTvName'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvAge = Utils.findRequiredViewAsType(source, R.id.act_register_appointment_particulars_extend_4, "field 'mActParticularsTvAge'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvContactNumber = Utils.findRequiredViewAsType(source, R.id.act_register_appointment_particulars_extend_5, "field 'mActParticularsTvContactNumber'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvCommunicationAddress = Utils.findRequiredViewAsType(source, R.id.act_register_appointment_particulars_extend_6, "field 'mActParticularsTvCommunicationAddress'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvIdentityCard = Utils.findRequiredViewAsType(source, R.id.act_register_appointment_particulars_extend_7, "field 'mActParticularsTvIdentityCard'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvAppointmentDate = Utils.findRequiredViewAsType(source, R.id.act_register_appointment_particulars_extend_8, "field 'mActParticularsTvAppointmentDate'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvRegisterRank = Utils.findRequiredViewAsType(source, R.id.act_register_appointment_particulars_extend_9, "field 'mActParticularsTvRegisterRank'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvRegisterDepartments = Utils.findRequiredViewAsType(source, R.id.act_register_appointment_particulars_extend_10, "field 'mActParticularsTvRegisterDepartments'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvRegisterExpert = Utils.findRequiredViewAsType(source, R.id.act_register_appointment_particulars_extend_11, "field 'mActParticularsTvRegisterExpert'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvStartTime = Utils.findRequiredViewAsType(source, R.id.act_register_appointment_particulars_extend_12, "field 'mActParticularsTvStartTime'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvEndTime = Utils.findRequiredViewAsType(source, R.id.act_register_appointment_particulars_extend_13, "field 'mActParticularsTvEndTime'", RegisterAppointmentParticularsItemLayout.class);
    // depart and expert are the two rows outside the numbered series and are bound the same way.
    target.mDepart = Utils.findRequiredViewAsType(source, R.id.depart, "field 'mDepart'", RegisterAppointmentParticularsItemLayout.class);
    target.mExpert = Utils.findRequiredViewAsType(source, R.id.expert, "field 'mExpert'", RegisterAppointmentParticularsItemLayout.class);
  }

  @Override
  public void unbind() {
    CMConsultationApplyItemActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen view fields are nulled so the activity no longer holds its views after
    // unbinding.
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
    target.mDepart = null;
    target.mExpert = null;

    // Removing the listener also drops the back icon's reference to the activity held by the
    // anonymous listener.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
