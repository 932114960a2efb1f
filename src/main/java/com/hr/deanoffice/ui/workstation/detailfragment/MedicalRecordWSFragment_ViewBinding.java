/*
 * Connects MedicalRecordWSFragment to its layout. The constructor looks up each annotated view by
 * id in the source view, casts it to the field's type and assigns it. It also routes clicks on tv1
 * and tv2 to the fragment's onClick through debouncing listeners. unbind reverses this by clearing
 * the fields and detaching both listeners, and it may run only once per binding.
 */
package com.hr.deanoffice.ui.workstation.detailfragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.SmartScrollView;
import com.hr.deanoffice.utils.EmptyLayout;

public class MedicalRecordWSFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as already released.
   */
  private MedicalRecordWSFragment target;

  /**
   * Hold tv1 and tv2 only so that unbind can remove their click listeners.
   */
  private View historyView;
  private View infoView;

  public MedicalRecordWSFragment_ViewBinding(final MedicalRecordWSFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch shows up as soon as the binding is built.
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'et3'", EditText.class);
    target.et4 = Utils.findRequiredViewAsType(source, R.id.et4, "field 'et4'", EditText.class);
    target.et5_1 = Utils.findRequiredViewAsType(source, R.id.et5_1, "field 'et5_1'", EditText.class);
    target.et5_2 = Utils.findRequiredViewAsType(source, R.id.et5_2, "field 'et5_2'", EditText.class);
    target.et5_3 = Utils.findRequiredViewAsType(source, R.id.et5_3, "field 'et5_3'", EditText.class);
    target.et5_4 = Utils.findRequiredViewAsType(source, R.id.et5_4, "field 'et5_4'", EditText.class);
    target.et6 = Utils.findRequiredViewAsType(source, R.id.et6, "field 'et6'", EditText.class);
    target.et7 = Utils.findRequiredViewAsType(source, R.id.et7, "field 'et7'", EditText.class);
    target.et8 = Utils.findRequiredViewAsType(source, R.id.et8, "field 'et8'", EditText.class);
    target.et9 = Utils.findRequiredViewAsType(source, R.id.et9, "field 'et9'", EditText.class);
    target.et10 = Utils.findRequiredViewAsType(source, R.id.et10, "field 'et10'", EditText.class);
    // tv1 is both a field and a click source, so it is found once, cast separately and its view
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    historyView = view;
    // DebouncingOnClickListener drops a rapid repeat tap, so a double tap opens the history screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", SmartScrollView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.mErrorLayout, "field 'mErrorLayout'", EmptyLayout.class);
    // tv2 has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv2, "method 'onClick'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MedicalRecordWSFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.et4 = null;
    target.et5_1 = null;
    target.et5_2 = null;
    target.et5_3 = null;
    target.et5_4 = null;
    target.et6 = null;
    target.et7 = null;
    target.et8 = null;
    target.et9 = null;
    target.et10 = null;
    target.tv1 = null;
    target.scroll = null;
    target.ll = null;
    target.mErrorLayout = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the fragment.
    historyView.setOnClickListener(null);
    historyView = null;
    infoView.setOnClickListener(null);
    infoView = null;
  }
}
