/*
 * Binds an XONewAddCFTemplateActivity to its layout. It looks up each id in source, stores the
 * typed views in the activity's fields, and sends clicks on ten views to the activity's single
 * onClick method. unbind may run only once: it nulls those activity fields and detaches every
 * listener through the views this binding keeps.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class XONewAddCFTemplateActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field and also uses it to check whether the binding has already been
   * released.
   */
  private XONewAddCFTemplateActivity target;

  /**
   * These ten View fields exist so unbind can remove the listeners. mReturn and tv_add_drug have
   * no activity field, so they can be reached only through clickView1 and clickView2.
   */
  private View ivOneView;

  private View tvOneView;

  private View tvTwoView;

  private View rlNumberView;

  private View ivStatusView;

  private View ivMinusView;

  private View ivAddView;

  private View tvAddView;

  private View clickView1;

  private View clickView2;

  /**
   * source must already contain the whole layout. A missing id or wrong class throws
   * IllegalStateException partway through, leaving the earlier fields set and their listeners
   * attached.
   */
  public XONewAddCFTemplateActivity_ViewBinding(XONewAddCFTemplateActivity target, View source) {
    this.target = target;

    target.etOne = Utils.findRequiredViewAsType(source, R.id.et_one, "field 'etOne'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_one, "field 'ivOne' and method 'onClick'");
    target.ivOne = Utils.castView(view, R.id.iv_one, "field 'ivOne'", ImageView.class);
    ivOneView = view;
    // Each listener drops rapid repeated taps and forwards to target.onClick, the parameter
    // captured here, so onClick has to tell the views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onClick'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onClick'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_number, "field 'rlNumber' and method 'onClick'");
    target.rlNumber = Utils.castView(view, R.id.rl_number, "field 'rlNumber'", RelativeLayout.class);
    rlNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvCard, etNum and tvStatus are only assigned, so unbind just sets them to null.
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_status, "field 'ivStatus' and method 'onClick'");
    target.ivStatus = Utils.castView(view, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    ivStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The RecyclerView, rlSum and tvMoney get no listener and are not kept by the binding; unbind
    // only nulls the activity fields.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rlSum = Utils.findRequiredViewAsType(source, R.id.rl_sum, "field 'rlSum'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mReturn, "method 'onClick'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_add_drug is listener-only, like mReturn just above it.
    view = Utils.findRequiredView(source, R.id.tv_add_drug, "method 'onClick'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    XONewAddCFTemplateActivity target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity sees null in every bound view field.
    target.etOne = null;
    target.ivOne = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.rlNumber = null;
    target.tvCard = null;
    target.etNum = null;
    target.tvStatus = null;
    target.ivStatus = null;
    target.rv = null;
    target.rlSum = null;
    target.tvMoney = null;
    target.ivMinus = null;
    target.ivAdd = null;
    target.tvAdd = null;

    // Removing each listener releases that listener's captured reference to the activity; nulling
    // this.target alone would leave those references in place.
    ivOneView.setOnClickListener(null);
    ivOneView = null;
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    rlNumberView.setOnClickListener(null);
    rlNumberView = null;
    ivStatusView.setOnClickListener(null);
    ivStatusView = null;
    ivMinusView.setOnClickListener(null);
    ivMinusView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
  }
}
