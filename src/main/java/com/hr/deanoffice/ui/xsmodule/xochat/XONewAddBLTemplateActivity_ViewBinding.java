/*
 * Finds the views of an XONewAddBLTemplateActivity layout by id, stores them in the activity's
 * fields, and sends clicks on twenty of them to the activity's single onClick method; unbind later
 * undoes all of it. The constructor needs a source view whose hierarchy already holds every id
 * listed here. A missing id or a view of the wrong class stops the constructor with an
 * IllegalStateException, and the quoted description in each lookup goes into that message. The
 * binding keeps the target and every clickable view in its own fields so that unbind can null the
 * activity's fields and detach each listener, and unbind may run only once.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hr.deanoffice.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder, so the activity can hold this object by that interface and release
 * everything through unbind; one instance serves one target.
 */
public class XONewAddBLTemplateActivity_ViewBinding implements Unbinder {
  /**
   * Also works as the bound/unbound flag: unbind reads it, throws if it is already null, and
   * clears it before touching anything else.
   */
  private XONewAddBLTemplateActivity target;

  /**
   * Each of these twenty fields keeps the raw View that got a click listener. unbind needs them
   * because it nulls the activity's typed fields first, and because two clickable views, mReturn
   * and iv_search, have no activity field at all.
   */
  private View tvErrorView;

  private View rlNumberView;

  private View tvOneView;

  private View tvTwoView;

  private View tvOneTemView;

  private View tvTwoTemView;

  private View ivNameView;

  private View ivStatusView;

  private View ivOneView;

  private View ivTwoView;

  private View ivThreeView;

  private View ivFourView;

  private View ivFiveView;

  private View ivSixView;

  private View ivSevenView;

  private View ivMinusView;

  private View ivAddView;

  private View tvAddView;

  /**
   * clickView1 and clickView2 hold the listener-only views bound at the end of the constructor,
   * numbered in the order they are bound.
   */
  private View clickView1;

  private View clickView2;

  /**
   * Views are bound in the order written, so if a lookup fails partway, the earlier activity
   * fields are already set and their listeners already attached. Every listener captures the
   * parameter target, not this.target, so later changes to the field do not affect them.
   */
  public XONewAddBLTemplateActivity_ViewBinding(XONewAddBLTemplateActivity target, View source) {
    this.target = target;

    // A view that only needs a reference is found and cast in one call; a missing id or wrong
    // class throws at this point.
    target.emptyFrame = Utils.findRequiredViewAsType(source, R.id.empty_frame, "field 'emptyFrame'", FrameLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // One local is reused for each clickable view: it is found untyped, cast into the activity
    // field, kept in the matching binding field, and then given its listener.
    View view;
    // The description names both the field and the method because this view serves both; it is
    // used only in the exception text.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClick'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    // DebouncingOnClickListener drops rapid repeated taps and forwards the rest to doClick. Every
    // listener in this class calls the same target.onClick, so that method has to tell the views
    // apart itself, for example by v.getId().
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
    view = Utils.findRequiredView(source, R.id.tv_one_tem, "field 'tvOneTem' and method 'onClick'");
    target.tvOneTem = Utils.castView(view, R.id.tv_one_tem, "field 'tvOneTem'", TextView.class);
    tvOneTemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two_tem, "field 'tvTwoTem' and method 'onClick'");
    target.tvTwoTem = Utils.castView(view, R.id.tv_two_tem, "field 'tvTwoTem'", TextView.class);
    tvTwoTemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The card and status labels and the nine EditText inputs get no listener, so the binding does
    // not keep them and unbind only nulls the activity fields.
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etOne = Utils.findRequiredViewAsType(source, R.id.et_one, "field 'etOne'", EditText.class);
    target.etTwo = Utils.findRequiredViewAsType(source, R.id.et_two, "field 'etTwo'", EditText.class);
    target.etThree = Utils.findRequiredViewAsType(source, R.id.et_three, "field 'etThree'", EditText.class);
    target.etFour = Utils.findRequiredViewAsType(source, R.id.et_four, "field 'etFour'", EditText.class);
    target.etFive = Utils.findRequiredViewAsType(source, R.id.et_five, "field 'etFive'", EditText.class);
    target.etSix = Utils.findRequiredViewAsType(source, R.id.et_six, "field 'etSix'", EditText.class);
    target.etSeven = Utils.findRequiredViewAsType(source, R.id.et_seven, "field 'etSeven'", EditText.class);
    // The image views from ivName to ivAdd, and tvAdd after them, go through the same four steps:
    // find, cast, keep, listen.
    view = Utils.findRequiredView(source, R.id.iv_name, "field 'ivName' and method 'onClick'");
    target.ivName = Utils.castView(view, R.id.iv_name, "field 'ivName'", ImageView.class);
    ivNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_status, "field 'ivStatus' and method 'onClick'");
    target.ivStatus = Utils.castView(view, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    ivStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_one, "field 'ivOne' and method 'onClick'");
    target.ivOne = Utils.castView(view, R.id.iv_one, "field 'ivOne'", ImageView.class);
    ivOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_two, "field 'ivTwo' and method 'onClick'");
    target.ivTwo = Utils.castView(view, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    ivTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three, "field 'ivThree' and method 'onClick'");
    target.ivThree = Utils.castView(view, R.id.iv_three, "field 'ivThree'", ImageView.class);
    ivThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_four, "field 'ivFour' and method 'onClick'");
    target.ivFour = Utils.castView(view, R.id.iv_four, "field 'ivFour'", ImageView.class);
    ivFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_five, "field 'ivFive' and method 'onClick'");
    target.ivFive = Utils.castView(view, R.id.iv_five, "field 'ivFive'", ImageView.class);
    ivFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_six, "field 'ivSix' and method 'onClick'");
    target.ivSix = Utils.castView(view, R.id.iv_six, "field 'ivSix'", ImageView.class);
    ivSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_seven, "field 'ivSeven' and method 'onClick'");
    target.ivSeven = Utils.castView(view, R.id.iv_seven, "field 'ivSeven'", ImageView.class);
    ivSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    // mReturn has only a click handler and no activity field, so clickView1 is the only reference
    // that lets unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.mReturn, "method 'onClick'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_search is bound the same way as mReturn and kept in clickView2.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the bindings in three steps: mark the binding unbound, null the activity's view fields,
   * then detach each listener and drop the kept view.
   */
  @Override
  public void unbind() {
    XONewAddBLTemplateActivity target = this.target;
    // A second call throws IllegalStateException rather than passing silently, which exposes a
    // double release by the caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting this.target to null does not release the activity on its own, because each listener
    // still holds the constructor's target parameter. The listeners are removed further down for
    // that reason.
    this.target = null;

    // From here on, activity code that runs after unbind finds every one of these view fields
    // null.
    target.emptyFrame = null;
    target.ivEmpty = null;
    target.tvError = null;
    target.rlNumber = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvOneTem = null;
    target.tvTwoTem = null;
    target.tvCard = null;
    target.tvStatus = null;
    target.etName = null;
    target.etNum = null;
    target.etOne = null;
    target.etTwo = null;
    target.etThree = null;
    target.etFour = null;
    target.etFive = null;
    target.etSix = null;
    target.etSeven = null;
    target.ivName = null;
    target.ivStatus = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.ivFour = null;
    target.ivFive = null;
    target.ivSix = null;
    target.ivSeven = null;
    target.ivMinus = null;
    target.ivAdd = null;
    target.tvAdd = null;

    // Passing null to setOnClickListener drops the anonymous listener, and with it that listener's
    // reference to the activity. The binding's own reference to the view is then cleared as well.
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    rlNumberView.setOnClickListener(null);
    rlNumberView = null;
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    tvOneTemView.setOnClickListener(null);
    tvOneTemView = null;
    tvTwoTemView.setOnClickListener(null);
    tvTwoTemView = null;
    ivNameView.setOnClickListener(null);
    ivNameView = null;
    ivStatusView.setOnClickListener(null);
    ivStatusView = null;
    ivOneView.setOnClickListener(null);
    ivOneView = null;
    ivTwoView.setOnClickListener(null);
    ivTwoView = null;
    ivThreeView.setOnClickListener(null);
    ivThreeView = null;
    ivFourView.setOnClickListener(null);
    ivFourView = null;
    ivFiveView.setOnClickListener(null);
    ivFiveView = null;
    ivSixView.setOnClickListener(null);
    ivSixView = null;
    ivSevenView.setOnClickListener(null);
    ivSevenView = null;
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
