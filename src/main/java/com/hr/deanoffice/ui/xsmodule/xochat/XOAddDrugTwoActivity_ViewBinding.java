/*
 * Gives an add-drug activity its widget references and click handling. The constructor looks up
 * each view in the `source` layout, stores most of them on the activity's fields, and attaches a
 * debouncing listener to fourteen views. Each of those listeners forwards to the activity's one
 * `onClick(View)`. `unbind` reverses this by nulling the activity's fields, detaching every
 * listener and dropping the views held here. After that, the binding cannot be used again.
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

public class XOAddDrugTwoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until `unbind`; a null value here marks the binding as already
   * cleared.
   */
  private XOAddDrugTwoActivity target;

  /**
   * Kept only so `unbind` can detach listeners from exactly the views that got them in the
   * constructor.
   */
  private View ivRemarkView;
  private View ivMinusView;
  private View ivAddView;
  private View ivMinusAllView;
  private View ivAddAllView;
  private View tvAddView;
  private View ivMinusDayView;
  private View ivAddDayView;
  private View backView;
  private View submitView;
  private View cancelView;
  private View confirmView;
  private View deleteView;
  private View selectView;

  /**
   * Each required lookup throws if the id is absent from `source` or the view has a different
   * type, so `source` must already hold the full inflated layout.
   */
  public XOAddDrugTwoActivity_ViewBinding(final XOAddDrugTwoActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click source, or a click source only.
    View view;
    target.ivDept = Utils.findRequiredViewAsType(source, R.id.iv_dept, "field 'ivDept'", ImageView.class);
    target.tvDrug = Utils.findRequiredViewAsType(source, R.id.tv_drug, "field 'tvDrug'", TextView.class);
    target.tvPharmacy = Utils.findRequiredViewAsType(source, R.id.tv_pharmacy, "field 'tvPharmacy'", TextView.class);
    target.tvUsage = Utils.findRequiredViewAsType(source, R.id.tv_usage, "field 'tvUsage'", TextView.class);
    target.tvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tvFrequency'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // One lookup serves two bindings: the view is cast into `target.ivRemark` and also gets the
    // click listener. That is why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_remark, "field 'ivRemark' and method 'onClick'");
    target.ivRemark = Utils.castView(view, R.id.iv_remark, "field 'ivRemark'", ImageView.class);
    ivRemarkView = view;
    // Butter Knife's debouncing listener drops a tap that comes before an earlier dispatched click
    // has re-enabled clicks. Several fast taps therefore reach `onClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view itself, so the activity's single `onClick` must tell the sources
        // apart by view id.
        target.onClick(v);
      }
    });
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etNumAll = Utils.findRequiredViewAsType(source, R.id.et_num_all, "field 'etNumAll'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onClick'");
    target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    ivMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_minus_all, "field 'ivMinusAll' and method 'onClick'");
    target.ivMinusAll = Utils.castView(view, R.id.iv_minus_all, "field 'ivMinusAll'", ImageView.class);
    ivMinusAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_all, "field 'ivAddAll' and method 'onClick'");
    target.ivAddAll = Utils.castView(view, R.id.iv_add_all, "field 'ivAddAll'", ImageView.class);
    ivAddAllView = view;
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
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etNumDay = Utils.findRequiredViewAsType(source, R.id.et_num_day, "field 'etNumDay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_minus_day, "field 'ivMinusDay' and method 'onClick'");
    target.ivMinusDay = Utils.castView(view, R.id.iv_minus_day, "field 'ivMinusDay'", ImageView.class);
    ivMinusDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_day, "field 'ivAddDay' and method 'onClick'");
    target.ivAddDay = Utils.castView(view, R.id.iv_add_day, "field 'ivAddDay'", ImageView.class);
    ivAddDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNumDay = Utils.findRequiredViewAsType(source, R.id.tv_num_day, "field 'tvNumDay'", TextView.class);
    // Views bound only for the method are never stored on the activity; this class keeps the only
    // reference, for `unbind`.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field named `submitView` holds the `ll_dept` view. The next four fields likewise hold
    // `rl_drug`, `rl_usage`, `rl_frequency` and `rl_pharmacy`, whatever their names say.
    view = Utils.findRequiredView(source, R.id.ll_dept, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_drug, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_usage, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_frequency, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pharmacy, "method 'onClick'");
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    XOAddDrugTwoActivity target = this.target;
    // A second call finds `target` null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding counts as released even if a later step throws.
    this.target = null;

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

    // Each anonymous listener captures `target`, so removing the listeners stops the views from
    // keeping the activity reachable through them.
    ivRemarkView.setOnClickListener(null);
    ivRemarkView = null;
    ivMinusView.setOnClickListener(null);
    ivMinusView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivMinusAllView.setOnClickListener(null);
    ivMinusAllView = null;
    ivAddAllView.setOnClickListener(null);
    ivAddAllView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    ivMinusDayView.setOnClickListener(null);
    ivMinusDayView = null;
    ivAddDayView.setOnClickListener(null);
    ivAddDayView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    selectView.setOnClickListener(null);
    selectView = null;
  }
}
