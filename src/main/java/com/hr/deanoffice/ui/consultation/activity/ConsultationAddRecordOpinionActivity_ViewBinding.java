/*
 * Wires the record-opinion activity's views to its fields and routes taps on the back icon and the
 * bottom button to its onViewClicked method. The constructor looks up each view under the given
 * root, casts it to the field's declared type, and keeps the two clickable views so unbind can
 * detach them later. unbind may run only once: it clears the activity's view fields and both click
 * listeners, and a second call throws.
 */
package com.hr.deanoffice.ui.consultation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.View.Custom1LinearLayout;
import com.hr.deanoffice.ui.view.View.Custom2LinearLayout;

public class ConsultationAddRecordOpinionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ConsultationAddRecordOpinionActivity target;

  /**
   * Holds the back icon view so unbind can remove its click listener.
   */
  private View view2131297326;

  /**
   * Holds the bottom button view for the same reason.
   */
  private View view2131298912;

  public ConsultationAddRecordOpinionActivity_ViewBinding(
      final ConsultationAddRecordOpinionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception carrying this description text if the layout lacks the
    // ID, so a renamed or removed view fails here rather than as a later null.
    view = Utils.findRequiredView(source, R.id.ivBackIv, "field 'ivBackIv' and method 'onViewClicked'");
    target.ivBackIv = Utils.castView(view, R.id.ivBackIv, "field 'ivBackIv'", ImageView.class);
    view2131297326 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are only assigned, with no listener; findRequiredViewAsType also checks that
    // each view can be cast to the named class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSelectDept = Utils.findRequiredViewAsType(source, R.id.tvSelectDept, "field 'tvSelectDept'", TextView.class);
    target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rlResidentSelect, "field 'rlResidentSelect'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBt, "field 'tvBt' and method 'onViewClicked'");
    target.tvBt = Utils.castView(view, R.id.tvBt, "field 'tvBt'", TextView.class);
    view2131298912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivResidentQr = Utils.findRequiredViewAsType(source, R.id.ivResidentQr, "field 'ivResidentQr'", ImageView.class);
    target.ivResidentSearch = Utils.findRequiredViewAsType(source, R.id.ivResidentSearch, "field 'ivResidentSearch'", ImageView.class);
    target.rlResidentSearch = Utils.findRequiredViewAsType(source, R.id.rlResidentSearch, "field 'rlResidentSearch'", RelativeLayout.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", Custom1LinearLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", Custom1LinearLayout.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", Custom1LinearLayout.class);
    target.tvDiseaseSummary1 = Utils.findRequiredViewAsType(source, R.id.tvDiseaseSummary1, "field 'tvDiseaseSummary1'", Custom2LinearLayout.class);
    target.tvDiseaseSummary2 = Utils.findRequiredViewAsType(source, R.id.tvDiseaseSummary2, "field 'tvDiseaseSummary2'", Custom2LinearLayout.class);
    target.tvDiseaseSummary3 = Utils.findRequiredViewAsType(source, R.id.tvDiseaseSummary3, "field 'tvDiseaseSummary3'", Custom2LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConsultationAddRecordOpinionActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the field resets means any later unbind fails at the check above.
    this.target = null;

    target.ivBackIv = null;
    target.tvTitle = null;
    target.tvSelectDept = null;
    target.rlResidentSelect = null;
    target.tvBt = null;
    target.ivResidentQr = null;
    target.ivResidentSearch = null;
    target.rlResidentSearch = null;
    target.rootLl = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvDiseaseSummary1 = null;
    target.tvDiseaseSummary2 = null;
    target.tvDiseaseSummary3 = null;

    // Listeners are removed last, so the kept views no longer hold a callback into the released
    // activity.
    view2131297326.setOnClickListener(null);
    view2131297326 = null;
    view2131298912.setOnClickListener(null);
    view2131298912 = null;
  }
}
