/*
 * Wires the consultation-record details screen to its layout. The constructor looks up the title
 * text, sixteen ConsultationItemLayout rows and five ConsultationResultItemLayout blocks by id,
 * and stores each one in the activity's fields. It then routes clicks on the back view to the
 * activity's onClick. unbind reverses this: it nulls every field and detaches the click listener,
 * and it may run only once per binding.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.ConsultationItemLayout;
import com.hr.deanoffice.ui.view.ConsultationResultItemLayout;

public class PMYetDiagnoseRecordParticularsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private PMYetDiagnoseRecordParticularsActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View backView;

  /**
   * source is the view tree searched for every id. A missing id, or a view of the wrong type,
   * makes the lookup throw with the quoted field description in its message, so the layout must
   * contain all of these ids.
   */
  public PMYetDiagnoseRecordParticularsActivity_ViewBinding(final PMYetDiagnoseRecordParticularsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup both finds and casts. For example, if R.id.wsCsSummary were not a
    // ConsultationResultItemLayout, its lookup would fail instead of storing a mismatched view.
    target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
    target.wsCsPatientName = Utils.findRequiredViewAsType(source, R.id.wsCsPatientName, "field 'wsCsPatientName'", ConsultationItemLayout.class);
    target.wsCsPatientSex = Utils.findRequiredViewAsType(source, R.id.wsCsPatientSex, "field 'wsCsPatientSex'", ConsultationItemLayout.class);
    target.wsCsPatientAge = Utils.findRequiredViewAsType(source, R.id.wsCsPatientAge, "field 'wsCsPatientAge'", ConsultationItemLayout.class);
    target.wsCsType = Utils.findRequiredViewAsType(source, R.id.wsCsType, "field 'wsCsType'", ConsultationItemLayout.class);
    target.wsCsLevel = Utils.findRequiredViewAsType(source, R.id.wsCsLevel, "field 'wsCsLevel'", ConsultationItemLayout.class);
    target.wsCsWouldCreateNewMedicalOrder = Utils.findRequiredViewAsType(source, R.id.wsCsWouldCreateNewMedicalOrder, "field 'wsCsWouldCreateNewMedicalOrder'", ConsultationItemLayout.class);
    target.wsCsApplyDepartment = Utils.findRequiredViewAsType(source, R.id.wsCsApplyDepartment, "field 'wsCsApplyDepartment'", ConsultationItemLayout.class);
    target.wsCsApplyDoctor = Utils.findRequiredViewAsType(source, R.id.wsCsApplyDoctor, "field 'wsCsApplyDoctor'", ConsultationItemLayout.class);
    target.wsCsApplyTime = Utils.findRequiredViewAsType(source, R.id.wsCsApplyTime, "field 'wsCsApplyTime'", ConsultationItemLayout.class);
    target.wsCsEmpowerDate = Utils.findRequiredViewAsType(source, R.id.wsCsEmpowerDate, "field 'wsCsEmpowerDate'", ConsultationItemLayout.class);
    target.wsCsEndDate = Utils.findRequiredViewAsType(source, R.id.wsCsEndDate, "field 'wsCsEndDate'", ConsultationItemLayout.class);
    target.wsCsPlanDate = Utils.findRequiredViewAsType(source, R.id.wsCsPlanDate, "field 'wsCsPlanDate'", ConsultationItemLayout.class);
    target.wsCsRealDate = Utils.findRequiredViewAsType(source, R.id.wsCsRealDate, "field 'wsCsRealDate'", ConsultationItemLayout.class);
    target.wsCsPlace = Utils.findRequiredViewAsType(source, R.id.wsCsPlace, "field 'wsCsPlace'", ConsultationItemLayout.class);
    target.wsCsFollowDepartment = Utils.findRequiredViewAsType(source, R.id.wsCsFollowDepartment, "field 'wsCsFollowDepartment'", ConsultationItemLayout.class);
    target.wsCsFollowExpert = Utils.findRequiredViewAsType(source, R.id.wsCsFollowExpert, "field 'wsCsFollowExpert'", ConsultationItemLayout.class);
    target.wsCsSummary = Utils.findRequiredViewAsType(source, R.id.wsCsSummary, "field 'wsCsSummary'", ConsultationResultItemLayout.class);
    target.wsCsResult = Utils.findRequiredViewAsType(source, R.id.wsCsResult, "field 'wsCsResult'", ConsultationResultItemLayout.class);
    target.wsCsExamineResult = Utils.findRequiredViewAsType(source, R.id.wsCsExamineResult, "field 'wsCsExamineResult'", ConsultationResultItemLayout.class);
    target.wsCsRecord = Utils.findRequiredViewAsType(source, R.id.wsCsRecord, "field 'wsCsRecord'", ConsultationResultItemLayout.class);
    target.wsCsFirstDiagnoseOpinion = Utils.findRequiredViewAsType(source, R.id.wsCsFirstDiagnoseOpinion, "field 'wsCsFirstDiagnoseOpinion'", ConsultationResultItemLayout.class);
    // The back view is looked up without being stored on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PMYetDiagnoseRecordParticularsActivity target = this.target;
    // Reading and clearing target first makes a second unbind throw, rather than run again on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to these views after
    // unbinding.
    target.mTv_title = null;
    target.wsCsPatientName = null;
    target.wsCsPatientSex = null;
    target.wsCsPatientAge = null;
    target.wsCsType = null;
    target.wsCsLevel = null;
    target.wsCsWouldCreateNewMedicalOrder = null;
    target.wsCsApplyDepartment = null;
    target.wsCsApplyDoctor = null;
    target.wsCsApplyTime = null;
    target.wsCsEmpowerDate = null;
    target.wsCsEndDate = null;
    target.wsCsPlanDate = null;
    target.wsCsRealDate = null;
    target.wsCsPlace = null;
    target.wsCsFollowDepartment = null;
    target.wsCsFollowExpert = null;
    target.wsCsSummary = null;
    target.wsCsResult = null;
    target.wsCsExamineResult = null;
    target.wsCsRecord = null;
    target.wsCsFirstDiagnoseOpinion = null;

    // The listener captures target, so removing it breaks the link from the back view to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
