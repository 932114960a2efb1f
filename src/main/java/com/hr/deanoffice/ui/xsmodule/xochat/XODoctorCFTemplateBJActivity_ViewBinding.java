// Generated code from Butter Knife. Do not modify!
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.hr.deanoffice.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts fourteen views of XODoctorCFTemplateBJActivity into its fields and routes clicks on eleven
 * views to its single onClick method. unbind undoes both, and each instance allows only one bind
 * and one unbind.
 */
public class XODoctorCFTemplateBJActivity_ViewBinding implements Unbinder {
  /**
   * This stays non-null from construction until unbind. unbind clears it first, so a second call
   * finds null and throws.
   */
  private XODoctorCFTemplateBJActivity target;

  /**
   * Each of these fields keeps a clicked view so that unbind can detach its listener. They are set
   * once in the constructor and cleared in unbind.
   */
  private View view7f090a3b;

  private View view7f0905f7;

  private View view7f090d7f;

  private View view7f090e99;

  private View view7f090461;

  private View view7f090428;

  private View view7f09060e;

  /**
   * This field and the next three keep views the activity has no field for (mReturn, tv_add_drug,
   * tv_add, tv_delete), so they are held only here.
   */
  private View view7f0903d9;

  private View view7f090a42;

  private View view7f090a40;

  private View view7f090cde;

  /**
   * The lookup root is the window's decor view, so the activity's layout must already be set, or
   * the first required lookup fails.
   */
  @UiThread
  public XODoctorCFTemplateBJActivity_ViewBinding(XODoctorCFTemplateBJActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XODoctorCFTemplateBJActivity_ViewBinding(final XODoctorCFTemplateBJActivity target,
      View source) {
    this.target = target;

    View view;
    // The text argument only words the error raised when the id is missing from source. This view
    // is both stored and given a click handler.
    view = Utils.findRequiredView(source, R.id.rl_number, "field 'rlNumber' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout before it is stored in the activity.
    target.rlNumber = Utils.castView(view, R.id.rl_number, "field 'rlNumber'", RelativeLayout.class);
    view7f090a3b = view;
    // The debouncing listener drops a tap that arrives before the previous one is handled, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click lands in the same onClick, which has to tell the views apart by the
        // view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_one, "field 'ivOne' and method 'onClick'");
    target.ivOne = Utils.castView(view, R.id.iv_one, "field 'ivOne'", ImageView.class);
    view7f0905f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call, and need no reference
    // kept here.
    target.etOne = Utils.findRequiredViewAsType(source, R.id.et_one, "field 'etOne'", EditText.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onClick'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    view7f090d7f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onClick'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    view7f090e99 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onClick'");
    target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    view7f090461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etNum is typed as an EditText; the minus and add views bound on either side of it only
    // forward their clicks.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view7f090428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_status, "field 'ivStatus' and method 'onClick'");
    target.ivStatus = Utils.castView(view, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    view7f09060e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rlSum = Utils.findRequiredViewAsType(source, R.id.rl_sum, "field 'rlSum'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // mReturn has no activity field. It is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.mReturn, "method 'onClick'");
    view7f0903d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_drug, "method 'onClick'");
    view7f090a42 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view7f090a40 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_delete is the last click view; the constructor ends with all eleven listeners attached.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    view7f090cde = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The null check below ensures this runs at most once.
   */
  @Override
  @CallSuper
  public void unbind() {
    XODoctorCFTemplateBJActivity target = this.target;
    // A repeated unbind ends here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be released together with the binding.
    target.rlNumber = null;
    target.ivOne = null;
    target.etOne = null;
    target.tvCard = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.ivMinus = null;
    target.etNum = null;
    target.ivAdd = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.rv = null;
    target.rlSum = null;
    target.tvMoney = null;

    // Removing each listener drops the anonymous listener's reference to target. The kept views
    // cannot be null here, because the constructor cannot finish without finding them.
    view7f090a3b.setOnClickListener(null);
    view7f090a3b = null;
    view7f0905f7.setOnClickListener(null);
    view7f0905f7 = null;
    view7f090d7f.setOnClickListener(null);
    view7f090d7f = null;
    view7f090e99.setOnClickListener(null);
    view7f090e99 = null;
    view7f090461.setOnClickListener(null);
    view7f090461 = null;
    view7f090428.setOnClickListener(null);
    view7f090428 = null;
    view7f09060e.setOnClickListener(null);
    view7f09060e = null;
    view7f0903d9.setOnClickListener(null);
    view7f0903d9 = null;
    view7f090a42.setOnClickListener(null);
    view7f090a42 = null;
    view7f090a40.setOnClickListener(null);
    view7f090a40 = null;
    view7f090cde.setOnClickListener(null);
    view7f090cde = null;
  }
}
