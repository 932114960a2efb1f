/*
 * Connects XGInspectCheckoutReportActivity to its inflated layout through ButterKnife. The
 * constructor looks up each annotated view in source, stores it in the activity's field and routes
 * clicks on tvAll, tvError and ivBack to onViewClicked. unbind reverses this by nulling the fields
 * and detaching the three listeners, and it may run only once.
 */
package com.hr.deanoffice.ui.xsmodule.xgdiagnosis;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XGInspectCheckoutReportActivity_ViewBinding implements Unbinder {
  private XGInspectCheckoutReportActivity target;

  /**
   * Views kept only so that unbind can remove their click listeners; ivBack has no field in the
   * activity, so backView is its only reference here.
   */
  private View backView;

  private View tvAllView;

  private View tvErrorView;

  public XGInspectCheckoutReportActivity_ViewBinding(final XGInspectCheckoutReportActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if source lacks the id or holds
    // a view of another type, so the layout and the field declarations must stay in step.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first one has been
    // handled; it then forwards the view to onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvError, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tvError, "field 'tvError'", TextView.class);
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    XGInspectCheckoutReportActivity target = this.target;
    // A second call to unbind throws instead of running again on a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvAll = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.swip = null;
    target.ry = null;
    target.fl = null;
    target.ivEmpty = null;
    target.tvError = null;

    // The listeners are removed so that the views no longer hold a reference back to the activity
    // through the anonymous classes.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
