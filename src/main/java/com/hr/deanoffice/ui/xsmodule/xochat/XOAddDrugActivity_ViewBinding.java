/*
 * Wires the views of an add-drug screen into an XOAddDrugActivity and later detaches them. The
 * constructor looks up each required view under source by resource id and stores it on the
 * activity's package-visible fields. It also gives fourteen clickable views a debouncing listener
 * that forwards to the activity's single onClick(View), so that method must tell the views apart
 * by id. Each clicked view is also kept in a field of this object, so that unbind, called once
 * after the constructor, can null the activity's fields and remove those listeners.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XOAddDrugActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled by unbind, which uses that
   * null to reject a second call.
   */
  private XOAddDrugActivity target;

  /**
   * Each view* and *ClickView field holds a view whose click listener was set here, so unbind can
   * still reach it after the activity's own fields are cleared.
   */
  private View viewIvRemark;

  private View viewIvMinus;

  private View viewIvAdd;

  private View viewIvMinusAll;

  private View viewIvAddAll;

  private View viewTvAdd;

  private View viewIvMinusDay;

  private View viewIvAddDay;

  /**
   * The six numbered click views have only a click binding and no matching field on the activity,
   * so this object holds the only reference used to remove their listeners.
   */
  private View firstClickView;

  private View secondClickView;

  private View thirdClickView;

  private View fourthClickView;

  private View fifthClickView;

  private View sixthClickView;

  /**
   * source is the view tree searched. Every lookup below is required, so a layout lacking any of
   * these ids fails here with an exception whose message carries the quoted field or method
   * description.
   */
  public XOAddDrugActivity_ViewBinding(final XOAddDrugActivity target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType combines the lookup with a checked cast, so a view of the wrong class
    // fails with a described error rather than a bare ClassCastException.
    target.ivDept = Utils.findRequiredViewAsType(source, R.id.iv_dept, "field 'ivDept'", ImageView.class);
    target.tvDrug = Utils.findRequiredViewAsType(source, R.id.tv_drug, "field 'tvDrug'", TextView.class);
    target.tvPharmacy = Utils.findRequiredViewAsType(source, R.id.tv_pharmacy, "field 'tvPharmacy'", TextView.class);
    target.tvUsage = Utils.findRequiredViewAsType(source, R.id.tv_usage, "field 'tvUsage'", TextView.class);
    target.tvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tvFrequency'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // Views that need a listener are fetched untyped first and then cast for the field, so the
    // same View object can be stored in viewIvRemark and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_remark, "field 'ivRemark' and method 'onClick'");
    target.ivRemark = Utils.castView(view, R.id.iv_remark, "field 'ivRemark'", ImageView.class);
    viewIvRemark = view;
    // Each listener captures the final target and calls onClick directly; the debouncing base
    // class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // etNum and etNumAll get no listener, so they are only assigned here and need nothing in
    // unbind beyond nulling.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etNumAll = Utils.findRequiredViewAsType(source, R.id.et_num_all, "field 'etNumAll'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onClick'");
    target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    viewIvMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_minus_all, "field 'ivMinusAll' and method 'onClick'");
    target.ivMinusAll = Utils.castView(view, R.id.iv_minus_all, "field 'ivMinusAll'", ImageView.class);
    viewIvMinusAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_all, "field 'ivAddAll' and method 'onClick'");
    target.ivAddAll = Utils.castView(view, R.id.iv_add_all, "field 'ivAddAll'", ImageView.class);
    viewIvAddAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvNumAll = Utils.findRequiredViewAsType(source, R.id.tv_num_all, "field 'tvNumAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etNumDay = Utils.findRequiredViewAsType(source, R.id.et_num_day, "field 'etNumDay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_minus_day, "field 'ivMinusDay' and method 'onClick'");
    target.ivMinusDay = Utils.castView(view, R.id.iv_minus_day, "field 'ivMinusDay'", ImageView.class);
    viewIvMinusDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_day, "field 'ivAddDay' and method 'onClick'");
    target.ivAddDay = Utils.castView(view, R.id.iv_add_day, "field 'ivAddDay'", ImageView.class);
    viewIvAddDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNumDay = Utils.findRequiredViewAsType(source, R.id.tv_num_day, "field 'tvNumDay'", TextView.class);
    // The remaining six ids are bound for clicks only, so their description names just the method
    // and no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.mReturn, "method 'onClick'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dept_switch, "method 'onClick'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_drug, "method 'onClick'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pharmacy, "method 'onClick'");
    fourthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_usage, "method 'onClick'");
    fifthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_frequency, "method 'onClick'");
    sixthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must follow the constructor and run at most once; a second call throws IllegalStateException
   * because target was already nulled.
   */
  @Override
  public void unbind() {
    XOAddDrugActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the view tree be collected while the activity
    // object itself may still be referenced.
    target.ivDept = null;
    target.tvDrug = null;
    target.tvPharmacy = null;
    target.tvUsage = null;
    target.tvFrequency = null;
    target.etRemark = null;
    target.ivRemark = null;
    target.etNum = null;
    target.etNumAll = null;
    target.ivMinus = null;
    target.ivAdd = null;
    target.ivMinusAll = null;
    target.ivAddAll = null;
    target.tvNum = null;
    target.tvNumAll = null;
    target.tvAdd = null;
    target.etNumDay = null;
    target.ivMinusDay = null;
    target.ivAddDay = null;
    target.tvNumDay = null;

    // Each anonymous listener captured target, so removing it breaks the link from the view back
    // to the activity; the view field is then nulled too.
    viewIvRemark.setOnClickListener(null);
    viewIvRemark = null;
    viewIvMinus.setOnClickListener(null);
    viewIvMinus = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewIvMinusAll.setOnClickListener(null);
    viewIvMinusAll = null;
    viewIvAddAll.setOnClickListener(null);
    viewIvAddAll = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewIvMinusDay.setOnClickListener(null);
    viewIvMinusDay = null;
    viewIvAddDay.setOnClickListener(null);
    viewIvAddDay = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
    fourthClickView.setOnClickListener(null);
    fourthClickView = null;
    fifthClickView.setOnClickListener(null);
    fifthClickView = null;
    sixthClickView.setOnClickListener(null);
    sixthClickView = null;
  }
}
