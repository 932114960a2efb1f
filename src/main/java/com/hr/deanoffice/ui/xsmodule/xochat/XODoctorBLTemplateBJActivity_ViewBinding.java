/*
 * Connects the views of the template editing screen to fields on XODoctorBLTemplateBJActivity and
 * sends taps on many of them to its single onClick(View). The constructor must run with the
 * activity's root view before any of those fields are used. It assigns plain display and input
 * views directly, casts clickable ones, and attaches a debouncing listener to each. unbind
 * reverses this once: it nulls every assigned field on the activity, then detaches every listener
 * this object installed.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XODoctorBLTemplateBJActivity_ViewBinding implements Unbinder{
  /**
   * Non-null from construction until the first unbind, and unbind uses null here to detect a
   * second call.
   */
  private XODoctorBLTemplateBJActivity target;

  /**
   * Each of the following *View fields keeps a view that received a click listener, so that unbind
   * can detach that listener later.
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

  /**
   * Holds the view found by R.id.iv_back. This view and the next three are not stored on the
   * activity and are kept here only so their listeners can be removed.
   */
  private View flClearView;

  private View tvSpView;

  private View tvSubmitView;

  private View ivClearView;

  /**
   * Any required id that is absent from source, or any view of the wrong type, throws here. Views
   * looked up earlier have already been assigned, and their listeners are already set.
   */
  public XODoctorBLTemplateBJActivity_ViewBinding(final XODoctorBLTemplateBJActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, because that view is needed both for the cast into the field
    // and for attaching its listener.
    View view;
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // Clickable views are first fetched as plain View and then cast. The uncast reference is what
    // the listener and the matching *View field hold.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClick'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    // The listener captures target itself, so the activity stays reachable from this view until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clicks arrive at the same onClick, so the activity must tell the sources apart from
        // v, for example by its id.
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
    // These display views and the edit texts below get fields only and no click handling.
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
    // From here through ivAdd, each image view is both assigned to a field and wired to onClick,
    // in the same pattern as tvError.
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
    // Only a listener is attached here, and no field on the activity receives this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    flClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // R.id.iv_delete is kept in tvSpView and handled the same way as iv_back.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    tvSpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // R.id.tv_save is kept in tvSubmitView, and its taps also go to onClick.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // R.id.iv_add91 is kept in ivClearView, and it is the last listener that unbind removes.
    view = Utils.findRequiredView(source, R.id.iv_add91, "method 'onClick'");
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once per binding. After it returns, the activity's view fields are null
   * and none of these views call onClick.
   */
  @Override
  public void unbind() {
    XODoctorBLTemplateBJActivity target = this.target;
    // A repeated call throws IllegalStateException before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call even if the clearing below throws.
    this.target = null;

    // Every field the constructor assigned on the activity is nulled, including views that also
    // had listeners.
    target.fl = null;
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

    // Removing each listener drops the anonymous class's reference to the activity. The views
    // themselves no longer reach it, and taps do nothing after this point.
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
    // The four listener-only views are detached through their own fields, because the activity
    // never held them.
    flClearView.setOnClickListener(null);
    flClearView = null;
    tvSpView.setOnClickListener(null);
    tvSpView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
