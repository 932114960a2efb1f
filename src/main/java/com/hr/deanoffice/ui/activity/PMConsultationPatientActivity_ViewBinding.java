/*
 * Connects PMConsultationPatientActivity's annotated fields to views in the given layout and sends
 * clicks on the QR, code, date and finish views to its onClick. The constructor looks up each id
 * and fails if a view is missing or of the wrong type. It keeps the clickable views so unbind can
 * later detach their listeners and clear every view reference it set on the activity. unbind may
 * run only once.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.ClearEditText;

public class PMConsultationPatientActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so null here means the bindings were already
   * released.
   */
  private PMConsultationPatientActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the other View fields serve the
   * same purpose.
   */
  private View qrView;

  private View codeView;

  private View dateView;

  private View finishView;

  public PMConsultationPatientActivity_ViewBinding(final PMConsultationPatientActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
    target.mWSMenuTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mWSMenuTab'", TabLayout.class);
    target.mWSViewPager = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mWSViewPager'", ViewPager.class);
    target.mSearchET = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'mSearchET'", ClearEditText.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.bt_chaxun, "field 'mSearchBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_qr, "field 'mIv' and method 'onClick'");
    target.mIv = Utils.castView(view, R.id.iv_qr, "field 'mIv'", ImageView.class);
    qrView = view;
    // The debouncing listener drops a rapid repeat click, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'code' and method 'onClick'");
    target.code = Utils.castView(view, R.id.iv_code, "field 'code'", ImageView.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_date, "field 'date' and method 'onClick'");
    target.date = Utils.castView(view, R.id.iv_date, "field 'date'", ImageView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The finish view has only a click handler and no field, so it is looked up but never cast.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PMConsultationPatientActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_title = null;
    target.mWSMenuTab = null;
    target.mWSViewPager = null;
    target.mSearchET = null;
    target.mSearchBtn = null;
    target.mIv = null;
    target.code = null;
    target.date = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    qrView.setOnClickListener(null);
    qrView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
