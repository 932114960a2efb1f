/*
 * Connects the person-time fragment to its layout: the constructor looks up thirteen views in the
 * given root by resource id and stores each in a fragment field, and unbind sets those fields back
 * to null so the fragment no longer holds the views. Binding and unbinding pair one to one, since
 * a second unbind fails.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class DoorClinicPersonTimeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private DoorClinicPersonTimeFragment target;

  public DoorClinicPersonTimeFragment_ViewBinding(DoorClinicPersonTimeFragment target,
      View source) {
    this.target = target;

    // Each lookup needs a view with that id whose class matches the given type, or it throws; the
    // quoted text names the field in that error.
    target.tvProInner = Utils.findRequiredViewAsType(source, R.id.tv_proInner, "field 'tvProInner'", TextView.class);
    target.tvProOuter = Utils.findRequiredViewAsType(source, R.id.tv_proOuter, "field 'tvProOuter'", TextView.class);
    target.mTab_1 = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'mTab_1'", TextView.class);
    target.mTab_2 = Utils.findRequiredViewAsType(source, R.id.tab_2, "field 'mTab_2'", TextView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mTvWithin = Utils.findRequiredViewAsType(source, R.id.tv_within, "field 'mTvWithin'", TextView.class);
    target.mProgressWithin = Utils.findRequiredViewAsType(source, R.id.progress_within, "field 'mProgressWithin'", TextView.class);
    target.mTvOuter = Utils.findRequiredViewAsType(source, R.id.tv_outer, "field 'mTvOuter'", TextView.class);
    target.mProgressOuter = Utils.findRequiredViewAsType(source, R.id.progress_outer, "field 'mProgressOuter'", TextView.class);
    target.llWithin = Utils.findRequiredViewAsType(source, R.id.ll_within, "field 'llWithin'", LinearLayout.class);
    target.llOuter = Utils.findRequiredViewAsType(source, R.id.ll_outer, "field 'llOuter'", LinearLayout.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared so the view fields can still be
    // reset below; a repeated call finds null and throws rather than touching the fragment again.
    DoorClinicPersonTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProInner = null;
    target.tvProOuter = null;
    target.mTab_1 = null;
    target.mTab_2 = null;
    target.mPager = null;
    target.mTvWithin = null;
    target.mProgressWithin = null;
    target.mTvOuter = null;
    target.mProgressOuter = null;
    target.llWithin = null;
    target.llOuter = null;
    target.tvPerson = null;
    target.tvNumber = null;
  }
}
