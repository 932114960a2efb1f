/*
 * Binds the list view and title text of the statistics menu, and sends clicks on three views to
 * its onClick. Each lookup fails at once if the view is missing or of the wrong type. The three
 * click views are kept so unbind, which may run only once, can detach their listeners before the
 * fields are nulled.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class YewuliangListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private YewuliangListActivity target;

  private View viewTopImg;

  private View viewEstTv;

  private View viewBack;

  public YewuliangListActivity_ViewBinding(final YewuliangListActivity target, View source) {
    this.target = target;

    View view;
    target.mInconItemLv = Utils.findRequiredViewAsType(source, R.id.incon_item_lv, "field 'mInconItemLv'", ListView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.mTitleText, "field 'tv_title'", TextView.class);
    // These views have no field in the activity; only their click is bound.
    view = Utils.findRequiredView(source, R.id.top_img, "method 'onClick'");
    viewTopImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.est_tv, "method 'onClick'");
    viewEstTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mReturn, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YewuliangListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInconItemLv = null;
    target.tv_title = null;

    // Detaching here stops the views from calling back into a finished activity.
    viewTopImg.setOnClickListener(null);
    viewTopImg = null;
    viewEstTv.setOnClickListener(null);
    viewEstTv = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
