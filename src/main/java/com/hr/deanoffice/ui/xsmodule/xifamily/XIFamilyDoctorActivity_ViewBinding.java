/*
 * Connects XIFamilyDoctorActivity to its layout: each bound field is looked up by id and cast to
 * its declared type. tvSearch, ivDelete, ivBack and ivMenuRight get debounced click listeners, and
 * every one calls target.onViewClicked. unbind nulls the fields and detaches those listeners; it
 * can run only once per instance.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;

public class XIFamilyDoctorActivity_ViewBinding implements Unbinder {
  private XIFamilyDoctorActivity target;

  /**
   * The four view fields keep the views that received click listeners, so unbind can detach them.
   */
  private View view2131299329;

  private View view2131297338;

  private View view2131297326;

  private View view2131297608;

  public XIFamilyDoctorActivity_ViewBinding(final XIFamilyDoctorActivity target, View source) {
    this.target = target;

    View view;
    // The string argument names the field, and for clickable views also the method, in lookup
    // error messages.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.mTab, "field 'mTab'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'mPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view2131299329 = view;
    // DebouncingOnClickListener calls doClick, which passes the tapped view on so onViewClicked
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    view2131297338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivBack and ivMenuRight only get a click listener; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131297326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMenuRight, "method 'onViewClicked'");
    view2131297608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XIFamilyDoctorActivity target = this.target;
    // target is nulled first, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.mTab = null;
    target.mPager = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.ivDelete = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131299329.setOnClickListener(null);
    view2131299329 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
    view2131297326.setOnClickListener(null);
    view2131297326 = null;
    view2131297608.setOnClickListener(null);
    view2131297608 = null;
  }
}
