/*
 * Binds the detail screen's status frame, ten detail text views and audit button to fields of the
 * target activity. The constructor looks up each view by resource id in `source`. The error text,
 * the audit button and the back icon get debouncing listeners that all call the target's single
 * `onClick`, which then switches on the view id. The binding keeps its own references to those
 * three views. Because of that, `unbind` can clear the listeners after nulling the target's
 * fields, and a second `unbind` throws.
 */
package com.hr.deanoffice.ui.xsmodule.xmembryo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XMFreezeEmbryoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by `unbind`; null means the bindings were already released.
   */
  private XMFreezeEmbryoDetailsActivity target;

  /**
   * Saved clickable views are held separately from the target's fields so their listeners can
   * still be detached in `unbind`.
   */
  private View viewTvError;

  private View viewTvAudit;

  private View viewIvBack;

  public XMFreezeEmbryoDetailsActivity_ViewBinding(final XMFreezeEmbryoDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // The error text is both a field and a click source. If the id is missing from the layout,
    // lookup fails with this description.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClick'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    viewTvError = view;
    // The debouncing listener drops rapid repeat taps, so a burst on the error text starts only
    // one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    target.tvSeven = Utils.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", TextView.class);
    target.tvEight = Utils.findRequiredViewAsType(source, R.id.tv_eight, "field 'tvEight'", TextView.class);
    target.tvNine = Utils.findRequiredViewAsType(source, R.id.tv_nine, "field 'tvNine'", TextView.class);
    target.tvTen = Utils.findRequiredViewAsType(source, R.id.tv_ten, "field 'tvTen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_audit, "field 'tvAudit' and method 'onClick'");
    target.tvAudit = Utils.castView(view, R.id.tv_audit, "field 'tvAudit'", TextView.class);
    viewTvAudit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back icon is bound only for its click. No target field holds it, so `viewIvBack` is its
    // sole reference.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    XMFreezeEmbryoDetailsActivity target = this.target;
    // Prevents double release: after the first call `target` is null, so the second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
    target.ivEmpty = null;
    target.tvError = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvFive = null;
    target.tvSix = null;
    target.tvSeven = null;
    target.tvEight = null;
    target.tvNine = null;
    target.tvTen = null;
    target.tvAudit = null;

    // Listeners are detached through the saved references, because the matching target fields were
    // set to null above.
    viewTvError.setOnClickListener(null);
    viewTvError = null;
    viewTvAudit.setOnClickListener(null);
    viewTvAudit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
