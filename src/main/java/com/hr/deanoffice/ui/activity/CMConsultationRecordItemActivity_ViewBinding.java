/*
 * Binds the consultation-record detail activity to its layout in the ButterKnife Unbinder pattern.
 * The constructor resolves every required view under source into the activity's fields, casting
 * each to its declared type. It also hooks three of those views to debouncing listeners that
 * forward to onViewClicked(View). unbind clears all those fields, detaches the three listeners and
 * drops the stored views; calling it a second time throws.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.RegisterAppointmentParticularsItemLayout;
import com.hr.deanoffice.ui.view.SmartScrollView;
import com.hr.deanoffice.ui.view.View.CMConsultationManageLayout;

public class CMConsultationRecordItemActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which then serves as the already-unbound marker.
   */
  private CMConsultationRecordItemActivity target;

  private View mImgReturnView;
  private View mConsultationDayView;
  private View btnView;

  public CMConsultationRecordItemActivity_ViewBinding(
      final CMConsultationRecordItemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using this description in the message. castView
    // then checks the type, so a layout change to another widget class fails here at bind time
    // rather than at first use.
    view = Utils.findRequiredView(source, R.id.mImgReturn, "field 'mImgReturn' and method 'onViewClicked'");
    target.mImgReturn = Utils.castView(view, R.id.mImgReturn, "field 'mImgReturn'", ImageView.class);
    mImgReturnView = view;
    // Debounced: a click arriving while an earlier debounced click is still pending is dropped, so
    // a quick double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.mTitleText, "field 'mTitleText'", TextView.class);
    // Display-only rows are looked up and cast in one step. Each must exist in the layout or
    // binding fails, even rows the activity only writes text into.
    target.mActParticularsTvCardNumber = Utils.findRequiredViewAsType(source, R.id.mActParticulars_tv_cardNumber, "field 'mActParticularsTvCardNumber'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvMedicalRecordNumber = Utils.findRequiredViewAsType(source, R.id.mActParticularsTv_MedicalRecordNumber, "field 'mActParticularsTvMedicalRecordNumber'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvName = Utils.findRequiredViewAsType(source, R.id.mActParticularsTv_name, "field 'mActParticularsTvName'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvAge = Utils.findRequiredViewAsType(source, R.id.mActParticularsTv_age, "field 'mActParticularsTvAge'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvContactNumber = Utils.findRequiredViewAsType(source, R.id.mActParticularsTv_contactNumber, "field 'mActParticularsTvContactNumber'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvCommunicationAddress = Utils.findRequiredViewAsType(source, R.id.mActParticularsTv_CommunicationAddress, "field 'mActParticularsTvCommunicationAddress'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvIdentityCard = Utils.findRequiredViewAsType(source, R.id.mActParticularsTv_IdentityCard, "field 'mActParticularsTvIdentityCard'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvAppointmentDate = Utils.findRequiredViewAsType(source, R.id.mActParticularsTv_AppointmentDate, "field 'mActParticularsTvAppointmentDate'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvRegisterRank = Utils.findRequiredViewAsType(source, R.id.mActParticularsTvRegisterRank, "field 'mActParticularsTvRegisterRank'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvRegisterDepartments = Utils.findRequiredViewAsType(source, R.id.mActParticularsTvRegisterDepartments, "field 'mActParticularsTvRegisterDepartments'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvRegisterExpert = Utils.findRequiredViewAsType(source, R.id.mActParticularsTvRegisterExpert, "field 'mActParticularsTvRegisterExpert'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvStartTime = Utils.findRequiredViewAsType(source, R.id.mActParticularsTvStartTime, "field 'mActParticularsTvStartTime'", RegisterAppointmentParticularsItemLayout.class);
    target.mActParticularsTvEndTime = Utils.findRequiredViewAsType(source, R.id.mActParticularsTvEndTime, "field 'mActParticularsTvEndTime'", RegisterAppointmentParticularsItemLayout.class);
    target.mDepart = Utils.findRequiredViewAsType(source, R.id.mDepart, "field 'mDepart'", RegisterAppointmentParticularsItemLayout.class);
    target.mExpert = Utils.findRequiredViewAsType(source, R.id.mExpert, "field 'mExpert'", RegisterAppointmentParticularsItemLayout.class);
    // mConsultationDay is both a field and a click source. It is therefore found untyped first,
    // cast, remembered in mConsultationDayView and given its listener.
    view = Utils.findRequiredView(source, R.id.mConsultationDay, "field 'mConsultationDay' and method 'onViewClicked'");
    target.mConsultationDay = Utils.castView(view, R.id.mConsultationDay, "field 'mConsultationDay'", TextView.class);
    mConsultationDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five sections must be CMConsultationManageLayout or a subclass for the cast to pass,
    // because the activity calls setCMFocusable and setMessage on them.
    target.mDigest = Utils.findRequiredViewAsType(source, R.id.mDigest, "field 'mDigest'", CMConsultationManageLayout.class);
    target.mConsultationResult = Utils.findRequiredViewAsType(source, R.id.mConsultationResult, "field 'mConsultationResult'", CMConsultationManageLayout.class);
    target.mInspectResult = Utils.findRequiredViewAsType(source, R.id.mInspectResult, "field 'mInspectResult'", CMConsultationManageLayout.class);
    target.mConsultationRecord = Utils.findRequiredViewAsType(source, R.id.mConsultationRecord, "field 'mConsultationRecord'", CMConsultationManageLayout.class);
    target.mOpinion = Utils.findRequiredViewAsType(source, R.id.mOpinion, "field 'mOpinion'", CMConsultationManageLayout.class);
    // The save button follows the same field-plus-listener sequence. Its clicks reach
    // onViewClicked, whatever the activity's mode.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // scroll and mSaveTemplate get no listener; the activity only toggles mSaveTemplate's
    // visibility in view mode.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", SmartScrollView.class);
    target.mSaveTemplate = Utils.findRequiredViewAsType(source, R.id.mSaveTemplate, "field 'mSaveTemplate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CMConsultationRecordItemActivity target = this.target;
    // Guard against a double unbind: target is the only state that records whether binding is
    // still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null drops the activity's references to the view hierarchy. Any
    // later use of them in the activity then throws a NullPointerException.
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
    target.mConsultationDay = null;
    target.mDigest = null;
    target.mConsultationResult = null;
    target.mInspectResult = null;
    target.mConsultationRecord = null;
    target.mOpinion = null;
    target.btn = null;
    target.scroll = null;
    target.mSaveTemplate = null;

    // Listeners are removed from the stored views before those references are dropped. After that,
    // the views no longer point at the anonymous listeners that capture target.
    mImgReturnView.setOnClickListener(null);
    mImgReturnView = null;
    mConsultationDayView.setOnClickListener(null);
    mConsultationDayView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
