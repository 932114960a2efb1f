/*
 * Binds XNPatientFollowVisitActivity's views and clicks. The constructor finds the title bar,
 * title, tabs, pager, search button, search box and delete icon by id and assigns them to the
 * activity's fields. It also wires the search button, delete icon and back icon to onViewClicked,
 * which tells them apart by view id. unbind nulls those fields, removes the three listeners and
 * can run only once.
 */
package com.hr.deanoffice.ui.xsmodule.xnfollow;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;

public class XNPatientFollowVisitActivity_ViewBinding implements Unbinder {
  private XNPatientFollowVisitActivity target;

  private View tvSearchView;

  private View ivDeleteView;

  /**
   * The back icon has no field on the activity; it is looked up only for its click and kept here
   * so unbind can remove that listener.
   */
  private View ivBackView;

  @UiThread
  public XNPatientFollowVisitActivity_ViewBinding(final XNPatientFollowVisitActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.mTab, "field 'mTab'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'mPager'", ViewPager.class);
    // Each view with a click handler is kept in a field of this class for unbind; its debouncing
    // listener filters rapid repeat clicks and passes the tapped view on unchanged, so the
    // activity's switch on view id picks the action.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XNPatientFollowVisitActivity target = this.target;
    // A second call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.mTab = null;
    target.mPager = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.ivDelete = null;

    // Removing the listeners drops the references to the activity held by the anonymous listeners,
    // which capture the final target.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
