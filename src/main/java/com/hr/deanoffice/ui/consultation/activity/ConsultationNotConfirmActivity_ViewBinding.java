/*
 * Connects a ConsultationNotConfirmActivity to its layout. The constructor looks up every required
 * id under source, casts it to the field's type and stores it in the activity. It gives the action
 * button, the back button and the history toggle click listeners that all call onViewClicked,
 * which tells them apart by view id. unbind nulls each field, detaches the three listeners and can
 * be called only once.
 */
package com.hr.deanoffice.ui.consultation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.View.Custom1LinearLayout;
import com.hr.deanoffice.ui.view.View.Custom2LinearLayout;

public class ConsultationNotConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private ConsultationNotConfirmActivity target;

  /**
   * This and the next two view fields are kept only so unbind can detach their listeners.
   */
  private View viewHisVisiting;

  private View viewBt;

  private View viewBack;

  public ConsultationNotConfirmActivity_ViewBinding(final ConsultationNotConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // If tv_bt or any other required id is missing from source, the lookup throws with the
    // description string, so a layout mismatch surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.tv_bt, "field 'tvBt' and method 'onViewClicked'");
    target.tvBt = Utils.castView(view, R.id.tv_bt, "field 'tvBt'", TextView.class);
    viewBt = view;
    // The debouncing listener ignores a click that comes before the previous one is handled, so a
    // double tap on the button starts the opinion screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBackIv' and method 'onViewClicked'");
    target.ivBackIv = Utils.castView(view, R.id.iv_back, "field 'ivBackIv'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Unlike the binding for the confirm screen, the department selector is bound here as a plain
    // field with no click listener.
    target.tvSelectDept = Utils.findRequiredViewAsType(source, R.id.tv_select_dept, "field 'tvSelectDept'", TextView.class);
    target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", Custom1LinearLayout.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", Custom1LinearLayout.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", Custom1LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", Custom1LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_his_visiting, "field 'tvHisVisiting' and method 'onViewClicked'");
    target.tvHisVisiting = Utils.castView(view, R.id.tv_his_visiting, "field 'tvHisVisiting'", TextView.class);
    viewHisVisiting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDiseaseSummary1 = Utils.findRequiredViewAsType(source, R.id.tv_disease_summary1, "field 'tvDiseaseSummary1'", Custom2LinearLayout.class);
    target.tvDiseaseSummary2 = Utils.findRequiredViewAsType(source, R.id.tv_disease_summary2, "field 'tvDiseaseSummary2'", Custom2LinearLayout.class);
    target.tvDiseaseSummary3 = Utils.findRequiredViewAsType(source, R.id.tv_disease_summary3, "field 'tvDiseaseSummary3'", Custom2LinearLayout.class);
    target.tvDiseaseSummary4 = Utils.findRequiredViewAsType(source, R.id.tv_disease_summary4, "field 'tvDiseaseSummary4'", Custom2LinearLayout.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    // The history container is bound to the field fl, which the activity shows or hides each time
    // the toggle is clicked.
    target.fl = Utils.findRequiredViewAsType(source, R.id.his_record_container, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ConsultationNotConfirmActivity target = this.target;
    // Nulling this.target directly after the check makes a repeated unbind throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBt = null;
    target.nestedScroll = null;
    target.ivBackIv = null;
    target.tvTitle = null;
    target.tvSelectDept = null;
    target.rlResidentSelect = null;
    target.tvDept = null;
    target.tvDoctor = null;
    target.tvTime1 = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvHisVisiting = null;
    target.tvDiseaseSummary1 = null;
    target.tvDiseaseSummary2 = null;
    target.tvDiseaseSummary3 = null;
    target.tvDiseaseSummary4 = null;
    target.swip = null;
    target.fl = null;

    // Detaching the listeners releases the anonymous classes holding target, so these views no
    // longer reference the activity.
    viewBt.setOnClickListener(null);
    viewBt = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHisVisiting.setOnClickListener(null);
    viewHisVisiting = null;
  }
}
