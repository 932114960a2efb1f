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

/**
 * Binds the consultation fragment's views and click handlers to its fields. The constructor
 * attaches everything and unbind() detaches it, and each instance can be unbound only once.
 */
public class ResidentConsultationApplicationFragment_ViewBinding implements Unbinder {
  private ResidentConsultationApplicationFragment target;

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
   * Every required lookup throws if its id is missing from the inflated layout, so the layout must
   * contain all of these views.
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
    target.tvYzMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_yz_moneyNum, "field 'tvYzMoneyNum'", TextView.class);
    // The raw view is kept in a field as well as cast into the target field, because unbind()
    // needs it to remove the click listener.
    view = Utils.findRequiredView(source, R.id.tv_resident_his, "field 'tv_resident_his' and method 'onClick'");
    target.tv_resident_his = Utils.castView(view, R.id.tv_resident_his, "field 'tv_resident_his'", TextView.class);
    residentHisView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, which stops rapid double taps from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here calls the same target.onClick, so that method must tell the
        // sources apart by the view it is passed.
        target.onClick(v);
      }
    });
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.ll_history_application = Utils.findRequiredViewAsType(source, R.id.ll_history_application, "field 'll_history_application'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv4_2, "field 'tv4_2' and method 'onClick'");
    target.tv4_2 = Utils.castView(view, R.id.tv4_2, "field 'tv4_2'", TextView.class);
    tv42View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5_2, "field 'tv5_2' and method 'onClick'");
    target.tv5_2 = Utils.castView(view, R.id.tv5_2, "field 'tv5_2'", TextView.class);
    tv52View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is a ToggleButton, so the checked state has already flipped by the time onClick runs.
    view = Utils.findRequiredView(source, R.id.tb6_2, "field 'tb6_2' and method 'onClick'");
    target.tb6_2 = Utils.castView(view, R.id.tb6_2, "field 'tb6_2'", ToggleButton.class);
    tb62View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv7_2, "field 'tv7_2' and method 'onClick'");
    target.tv7_2 = Utils.castView(view, R.id.tv7_2, "field 'tv7_2'", TextView.class);
    tv72View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv8_2, "field 'tv8_2' and method 'onClick'");
    target.tv8_2 = Utils.castView(view, R.id.tv8_2, "field 'tv8_2'", TextView.class);
    tv82View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv9_2, "field 'tv9_2' and method 'onClick'");
    target.tv9_2 = Utils.castView(view, R.id.tv9_2, "field 'tv9_2'", TextView.class);
    tv92View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv10_2, "field 'tv10_2' and method 'onClick'");
    target.tv10_2 = Utils.castView(view, R.id.tv10_2, "field 'tv10_2'", TextView.class);
    tv102View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv11_2, "field 'tv11_2' and method 'onClick'");
    target.tv11_2 = Utils.castView(view, R.id.tv11_2, "field 'tv11_2'", TextView.class);
    tv112View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv12_2, "field 'tv12_2' and method 'onClick'");
    target.tv12_2 = Utils.castView(view, R.id.tv12_2, "field 'tv12_2'", TextView.class);
    tv122View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This EditText takes input only and has no click handler, so no separate view field is kept
    // for it.
    target.et14_2 = Utils.findRequiredViewAsType(source, R.id.et14_2, "field 'et14_2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv15_2, "field 'tv15_2' and method 'onClick'");
    target.tv15_2 = Utils.castView(view, R.id.tv15_2, "field 'tv15_2'", TextView.class);
    tv152View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv16_2, "field 'tv16_2' and method 'onClick'");
    target.tv16_2 = Utils.castView(view, R.id.tv16_2, "field 'tv16_2'", TextView.class);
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
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
  }

  /**
   * Calling unbind() a second time throws. The target reference is cleared first, so any later
   * call fails fast.
   */
  @Override
  @CallSuper
  public void unbind() {
    ResidentConsultationApplicationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the destroyed view hierarchy be collected even though the
    // fragment instance lives on.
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
    target.tv4_2 = null;
    target.tv5_2 = null;
    target.tb6_2 = null;
    target.tv7_2 = null;
    target.tv8_2 = null;
    target.tv9_2 = null;
    target.tv10_2 = null;
    target.tv11_2 = null;
    target.tv12_2 = null;
    target.et14_2 = null;
    target.tv15_2 = null;
    target.tv16_2 = null;
    target.btn = null;
    target.scroll = null;
    target.ll = null;
    target.mErrorLayout = null;

    // The anonymous listeners hold the constructor's target directly, not this.target. Clearing
    // this.target does not release them, so each listener is removed explicitly.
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
