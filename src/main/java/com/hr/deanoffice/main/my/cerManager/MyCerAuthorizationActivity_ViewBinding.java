/*
 * Binds MyCerAuthorizationActivity's annotated fields to views in the inflated layout and routes
 * clicks on the back icon and the confirm text to onViewClicked(View). The constructor must run
 * before any bound field is used. unbind reverses every assignment and detaches both listeners,
 * and it may be called only once.
 */
package com.hr.deanoffice.main.my.cerManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class MyCerAuthorizationActivity_ViewBinding implements Unbinder {
  private MyCerAuthorizationActivity target;

  private View titlebarBackView;

  private View sureAuthView;

  /**
   * Each lookup uses a required-view helper, so a layout without one of these ids fails binding
   * instead of leaving a null field; the quoted description names the field in that error.
   */
  public MyCerAuthorizationActivity_ViewBinding(MyCerAuthorizationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
    target.titlebarBack = Utils.castView(view, R.id.titlebar_back, "field 'titlebarBack'", ImageView.class);
    // Kept so unbind can detach the listener after the activity's own field has been cleared.
    titlebarBackView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tvOrgName, "field 'tvOrgName'", TextView.class);
    target.tvDepeartName = Utils.findRequiredViewAsType(source, R.id.tvDepeartName, "field 'tvDepeartName'", TextView.class);
    target.tvIdentify = Utils.findRequiredViewAsType(source, R.id.tvIdentify, "field 'tvIdentify'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvSeriesNumber = Utils.findRequiredViewAsType(source, R.id.tvSeriesNumber, "field 'tvSeriesNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSureAuth, "field 'tvSureAuth' and method 'onViewClicked'");
    target.tvSureAuth = Utils.castView(view, R.id.tvSureAuth, "field 'tvSureAuth'", TextView.class);
    sureAuthView = view;
    // Same dispatch as for the back icon; onViewClicked tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyCerAuthorizationActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarBack = null;
    target.titleContent = null;
    target.rlRoot = null;
    target.tvName = null;
    target.tvOrgName = null;
    target.tvDepeartName = null;
    target.tvIdentify = null;
    target.tvStartTime = null;
    target.tvSeriesNumber = null;
    target.tvSureAuth = null;

    titlebarBackView.setOnClickListener(null);
    titlebarBackView = null;
    sureAuthView.setOnClickListener(null);
    sureAuthView = null;
  }
}
