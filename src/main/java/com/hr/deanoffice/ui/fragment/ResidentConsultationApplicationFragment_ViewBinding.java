/*
 * Connects a consultation-application fragment to its inflated layout: the constructor looks up
 * each required view by id, stores it in the fragment's fields, and routes clicks from thirteen of
 * them to the fragment's single onClick(View) method. unbind() reverses this by nulling the
 * fragment's view fields and then detaching each listener the constructor attached. The binding is
 * built on the UI thread once the layout exists, and unbind() may run only once, because a second
 * call throws.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.SmartScrollView;
import com.hr.deanoffice.utils.EmptyLayout;

public class ResidentConsultationApplicationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind() sets this to null, and that is how a repeated
   * unbind() is detected.
   */
  private ResidentConsultationApplicationFragment target;

  /**
   * Each of the following View fields keeps one clicked view so unbind() can remove its listener,
   * which holds a reference to the fragment. Their names differ from the fragment's field names;
   * for example, tv42View holds the urgency view.
   */
  private View residentHisView;

  private View tv42View;

  private View tv52View;

  private View tb62View;

  private View tv72View;

  private View tv82View;

  private View tv92View;

  private View tv102View;

  private View tv112View;

  private View tv122View;

  private View tv152View;

  private View tv162View;

  private View btnView;

  /**
   * Every lookup uses the library's required-view helpers, which throw when source lacks the id or
   * the view is of another class. The quoted text names the field in that error. Because every
   * view is required, a layout missing any one of these ids makes construction fail before the
   * fragment is usable.
   */
  @UiThread
  public ResidentConsultationApplicationFragment_ViewBinding(ResidentConsultationApplicationFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvYzName = Utils.findRequiredViewAsType(source, R.id.tv_yz_name, "field 'tvYzName'", TextView.class);
    target.tvYzSex = Utils.findRequiredViewAsType(source, R.id.tv_yz_sex, "field 'tvYzSex'", TextView.class);
    target.tvYzAge = Utils.findRequiredViewAsType(source, R.id.tv_yz_age, "field 'tvYzAge'", TextView.class);
    target.tvYzNum = Utils.findRequiredViewAsType(source, R.id.tv_yz_num, "field 'tvYzNum'", TextView.class);
    target.tvYzTend = Utils.findRequiredViewAsType(source, R.id.tv_yz_tend, "field 'tvYzTend'", TextView.class);
    target.tvYzPactcode = Utils.findRequiredViewAsType(source, R.id.tv_yz_pactcode, "field 'tvYzPactcode'", TextView.class);
    target.tvYzMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_yz_money_num, "field 'tvYzMoneyNum'", TextView.class);
    // For clickable views, the plain view is looked up once, cast into the typed field, kept for
    // unbind(), and given a listener. The same four steps repeat for every onClick view below.
    view = Utils.findRequiredView(source, R.id.tv_resident_his, "field 'tv_resident_his' and method 'onClick'");
    target.tv_resident_his = Utils.castView(view, R.id.tv_resident_his, "field 'tv_resident_his'", TextView.class);
    residentHisView = view;
    // The debouncing listener ignores further clicks until the main thread has run its queued
    // reset, so a fast double tap reaches onClick once. Each listener passes the view through, so
    // onClick can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.rootLl, "field 'rootLl'", LinearLayout.class);
    target.ll_history_application = Utils.findRequiredViewAsType(source, R.id.ll_history_application, "field 'll_history_application'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.urgency, "field 'urgencyView' and method 'onClick'");
    target.urgencyView = Utils.castView(view, R.id.urgency, "field 'urgencyView'", TextView.class);
    tv42View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.type, "field 'typeView' and method 'onClick'");
    target.typeView = Utils.castView(view, R.id.type, "field 'typeView'", TextView.class);
    tv52View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The toggle button is cast as ToggleButton, yet its clicks go through the shared onClick like
    // the text views rather than through a checked-change callback.
    view = Utils.findRequiredView(source, R.id.toggleButton, "field 'toggleButton' and method 'onClick'");
    target.toggleButton = Utils.castView(view, R.id.toggleButton, "field 'toggleButton'", ToggleButton.class);
    tb62View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.default_name, "field 'defaultNameView' and method 'onClick'");
    target.defaultNameView = Utils.castView(view, R.id.default_name, "field 'defaultNameView'", TextView.class);
    tv72View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hospital, "field 'hospitalView' and method 'onClick'");
    target.hospitalView = Utils.castView(view, R.id.hospital, "field 'hospitalView'", TextView.class);
    tv82View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_time, "field 'applyTimeView' and method 'onClick'");
    target.applyTimeView = Utils.castView(view, R.id.apply_time, "field 'applyTimeView'", TextView.class);
    tv92View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTimeView' and method 'onClick'");
    target.startTimeView = Utils.castView(view, R.id.start_time, "field 'startTimeView'", TextView.class);
    tv102View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTimeView' and method 'onClick'");
    target.endTimeView = Utils.castView(view, R.id.end_time, "field 'endTimeView'", TextView.class);
    tv112View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.visit_time, "field 'visitTimeView' and method 'onClick'");
    target.visitTimeView = Utils.castView(view, R.id.visit_time, "field 'visitTimeView'", TextView.class);
    tv122View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remark field is bound without a listener, so its text is only read through remarkEdit.
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.patient_select, "field 'patientSelectView' and method 'onClick'");
    target.patientSelectView = Utils.castView(view, R.id.patient_select, "field 'patientSelectView'", TextView.class);
    tv152View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_select, "field 'doctorSelectView' and method 'onClick'");
    target.doctorSelectView = Utils.castView(view, R.id.doctor_select, "field 'doctorSelectView'", TextView.class);
    tv162View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", SmartScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    // mErrorLayout is cast to the app's EmptyLayout class, so the cast fails if the layout
    // declares error_layout as another type.
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
  }

  /**
   * Clears the fragment in two stages. First it nulls the view fields so the fragment holds no
   * views once its layout is gone. Then it removes each saved view's click listener, because that
   * listener keeps the fragment reachable from the view.
   */
  @Override
  @CallSuper
  public void unbind() {
    ResidentConsultationApplicationFragment target = this.target;
    // target is copied to a local and the field is nulled first, so a second unbind() finds null
    // and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYzName = null;
    target.tvYzSex = null;
    target.tvYzAge = null;
    target.tvYzNum = null;
    target.tvYzTend = null;
    target.tvYzPactcode = null;
    target.tvYzMoneyNum = null;
    target.tv_resident_his = null;
    target.rootLl = null;
    target.ll_history_application = null;
    target.urgencyView = null;
    target.typeView = null;
    target.toggleButton = null;
    target.defaultNameView = null;
    target.hospitalView = null;
    target.applyTimeView = null;
    target.startTimeView = null;
    target.endTimeView = null;
    target.visitTimeView = null;
    target.remarkEdit = null;
    target.patientSelectView = null;
    target.doctorSelectView = null;
    target.btn = null;
    target.scroll = null;
    target.contentLayout = null;
    target.mErrorLayout = null;

    // Listeners are removed through the saved views, not the fragment fields, which were already
    // nulled above.
    residentHisView.setOnClickListener(null);
    residentHisView = null;
    tv42View.setOnClickListener(null);
    tv42View = null;
    tv52View.setOnClickListener(null);
    tv52View = null;
    tb62View.setOnClickListener(null);
    tb62View = null;
    tv72View.setOnClickListener(null);
    tv72View = null;
    tv82View.setOnClickListener(null);
    tv82View = null;
    tv92View.setOnClickListener(null);
    tv92View = null;
    tv102View.setOnClickListener(null);
    tv102View = null;
    tv112View.setOnClickListener(null);
    tv112View = null;
    tv122View.setOnClickListener(null);
    tv122View = null;
    tv152View.setOnClickListener(null);
    tv152View = null;
    tv162View.setOnClickListener(null);
    tv162View = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
