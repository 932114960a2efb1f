/*
 * Connects MyCerCheckActivity's annotated fields to the inflated layout and forwards back-icon
 * clicks to the no-argument onViewClicked(). unbind clears every field and the listener, and
 * throws if it runs a second time.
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

public class MyCerCheckActivity_ViewBinding implements Unbinder {
  private MyCerCheckActivity target;

  /**
   * Only the back icon gets a listener, so it is the only view kept here for unbind.
   */
  private View titlebarBackView;

  public MyCerCheckActivity_ViewBinding(MyCerCheckActivity target, View source) {
    this.target = target;

    View view;
    // Required-view lookups fail binding with the quoted field description when an id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
    target.titlebarBack = Utils.castView(view, R.id.titlebar_back, "field 'titlebarBack'", ImageView.class);
    titlebarBackView = view;
    // Clicks pass through ButterKnife's debouncing listener, which ignores a repeat click until
    // the previous one has been re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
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
  }

  @Override
  public void unbind() {
    MyCerCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before its fields are, so a second unbind hits the check above.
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

    titlebarBackView.setOnClickListener(null);
    titlebarBackView = null;
  }
}
