/*
 * Connects ConsultationApplyActivity's sixteen view fields to the views in its layout and sends
 * taps on six of them, the back icon, doctor, time, department and patient name rows and the
 * submit button, to the activity's onViewClicked. The constructor resolves each view under the
 * root, checks its type, and keeps each clickable view in its own field so unbind can remove the
 * listener. unbind may run only once: it nulls every view field in the activity, then detaches the
 * six listeners, and a second call throws IllegalStateException.
 */
package com.hr.deanoffice.ui.consultation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.View.Custom1LinearLayout;
import com.hr.deanoffice.ui.view.View.Custom2LinearLayout;

public class ConsultationApplyActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null once unbind has run, which is how unbind detects a repeat.
   */
  private ConsultationApplyActivity target;

  /**
   * Each of these six fields keeps one clickable view so unbind can clear its listener: back icon,
   * doctor, time, department, patient name and submit, in that order.
   */
  private View view2131297326;

  private View view2131298976;

  private View view2131299385;

  private View view2131298966;

  private View view2131299130;

  private View view2131298912;

  public ConsultationApplyActivity_ViewBinding(final ConsultationApplyActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing ID throws with this description text, so the layout and the activity must keep
    // matching view IDs.
    view = Utils.findRequiredView(source, R.id.ivBackIv, "field 'ivBackIv' and method 'onViewClicked'");
    target.ivBackIv = Utils.castView(view, R.id.ivBackIv, "field 'ivBackIv'", ImageView.class);
    view2131297326 = view;
    // Each clickable view gets a debouncing listener, so a quick double tap reaches onViewClicked
    // once, for example opening one date picker instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSelectDept = Utils.findRequiredViewAsType(source, R.id.tvSelectDept, "field 'tvSelectDept'", TextView.class);
    target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rlResidentSelect, "field 'rlResidentSelect'", RelativeLayout.class);
    // The doctor, time, department and name rows go through the same find, cast, keep and listen
    // steps as the back icon.
    view = Utils.findRequiredView(source, R.id.tvDoctor, "field 'tvDoctor' and method 'onViewClicked'");
    target.tvDoctor = Utils.castView(view, R.id.tvDoctor, "field 'tvDoctor'", Custom1LinearLayout.class);
    view2131298976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", Custom1LinearLayout.class);
    view2131299385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDept, "field 'tvDept' and method 'onViewClicked'");
    target.tvDept = Utils.castView(view, R.id.tvDept, "field 'tvDept'", Custom1LinearLayout.class);
    view2131298966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", Custom1LinearLayout.class);
    view2131299130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Age, sex and the four summary rows are bound without listeners; findRequiredViewAsType casts
    // them to the custom row types the activity reads text from.
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", Custom1LinearLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", Custom1LinearLayout.class);
    target.tvDiseaseSummary1 = Utils.findRequiredViewAsType(source, R.id.tvDiseaseSummary1, "field 'tvDiseaseSummary1'", Custom2LinearLayout.class);
    target.tvDiseaseSummary2 = Utils.findRequiredViewAsType(source, R.id.tvDiseaseSummary2, "field 'tvDiseaseSummary2'", Custom2LinearLayout.class);
    target.tvDiseaseSummary3 = Utils.findRequiredViewAsType(source, R.id.tvDiseaseSummary3, "field 'tvDiseaseSummary3'", Custom2LinearLayout.class);
    target.tvDiseaseSummary4 = Utils.findRequiredViewAsType(source, R.id.tvDiseaseSummary4, "field 'tvDiseaseSummary4'", Custom2LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBt, "field 'tvBt' and method 'onViewClicked'");
    target.tvBt = Utils.castView(view, R.id.tvBt, "field 'tvBt'", TextView.class);
    view2131298912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scroll container is bound but gets no listener.
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ConsultationApplyActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so a second call fails at the check above instead of clearing again.
    this.target = null;

    target.ivBackIv = null;
    target.tvTitle = null;
    target.tvSelectDept = null;
    target.rlResidentSelect = null;
    target.tvDoctor = null;
    target.tvTime = null;
    target.tvDept = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvSex = null;
    target.tvDiseaseSummary1 = null;
    target.tvDiseaseSummary2 = null;
    target.tvDiseaseSummary3 = null;
    target.tvDiseaseSummary4 = null;
    target.tvBt = null;
    target.nestedScroll = null;

    // Listeners are detached after the fields are cleared; each kept view loses its callback into
    // the released activity.
    view2131297326.setOnClickListener(null);
    view2131297326 = null;
    view2131298976.setOnClickListener(null);
    view2131298976 = null;
    view2131299385.setOnClickListener(null);
    view2131299385 = null;
    view2131298966.setOnClickListener(null);
    view2131298966 = null;
    view2131299130.setOnClickListener(null);
    view2131299130 = null;
    view2131298912.setOnClickListener(null);
    view2131298912 = null;
  }
}
