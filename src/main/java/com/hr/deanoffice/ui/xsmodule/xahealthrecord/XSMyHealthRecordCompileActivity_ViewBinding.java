/*
 * Binds an activity's health-record rows and its back control by view id, then releases them. The
 * constructor puts thirteen XSMyHealthRecordView rows and one LinearLayout into the target's
 * fields and wires the iv_back view to the target's onClick. unbind reverses both steps and may
 * run only once.
 */
package com.hr.deanoffice.ui.xsmodule.xahealthrecord;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XSMyHealthRecordCompileActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private XSMyHealthRecordCompileActivity target;

  /**
   * Holds the iv_back view so that unbind can remove the click listener attached to it.
   */
  private View nextStepView;

  public XSMyHealthRecordCompileActivity_ViewBinding(final XSMyHealthRecordCompileActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: ButterKnife's Utils throws an IllegalStateException naming the
    // quoted field when the id is absent from source or the view has another type.
    target.maritalStatus = Utils.findRequiredViewAsType(source, R.id.marital_status, "field 'maritalStatus'", XSMyHealthRecordView.class);
    target.fertilityStatus = Utils.findRequiredViewAsType(source, R.id.fertility_status, "field 'fertilityStatus'", XSMyHealthRecordView.class);
    target.pursueOccupation = Utils.findRequiredViewAsType(source, R.id.pursue_occupation, "field 'pursueOccupation'", XSMyHealthRecordView.class);
    target.diseasesHistory = Utils.findRequiredViewAsType(source, R.id.diseases_history, "field 'diseasesHistory'", XSMyHealthRecordView.class);
    target.traumaHistory = Utils.findRequiredViewAsType(source, R.id.trauma_history, "field 'traumaHistory'", XSMyHealthRecordView.class);
    target.infectionHistory = Utils.findRequiredViewAsType(source, R.id.infection_history, "field 'infectionHistory'", XSMyHealthRecordView.class);
    target.familyHistory = Utils.findRequiredViewAsType(source, R.id.family_history, "field 'familyHistory'", XSMyHealthRecordView.class);
    target.obstericalHistory = Utils.findRequiredViewAsType(source, R.id.obsterical_history, "field 'obstericalHistory'", XSMyHealthRecordView.class);
    target.allergyHistory = Utils.findRequiredViewAsType(source, R.id.allergy_history, "field 'allergyHistory'", XSMyHealthRecordView.class);
    target.transfusionHistory = Utils.findRequiredViewAsType(source, R.id.transfusion_history, "field 'transfusionHistory'", XSMyHealthRecordView.class);
    target.smokingHistory1 = Utils.findRequiredViewAsType(source, R.id.smoking_history1, "field 'smokingHistory1'", XSMyHealthRecordView.class);
    target.drinkingHistory1 = Utils.findRequiredViewAsType(source, R.id.drinking_history1, "field 'drinkingHistory1'", XSMyHealthRecordView.class);
    target.contactHistory = Utils.findRequiredViewAsType(source, R.id.contact_history, "field 'contactHistory'", XSMyHealthRecordView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // The iv_back view is fetched only for its click handler and is never stored in a target
    // field, so only this binding keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    nextStepView = view;
    // The debouncing listener drops a tap that arrives before an earlier one has been dispatched,
    // so a burst of taps reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    XSMyHealthRecordCompileActivity target = this.target;
    // The reference is cleared before the fields are nulled, so a repeated unbind fails fast here
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maritalStatus = null;
    target.fertilityStatus = null;
    target.pursueOccupation = null;
    target.diseasesHistory = null;
    target.traumaHistory = null;
    target.infectionHistory = null;
    target.familyHistory = null;
    target.obstericalHistory = null;
    target.allergyHistory = null;
    target.transfusionHistory = null;
    target.smokingHistory1 = null;
    target.drinkingHistory1 = null;
    target.contactHistory = null;
    target.llBack = null;

    // The anonymous listener captures the activity, so detaching it stops the view from keeping
    // the activity alive.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
