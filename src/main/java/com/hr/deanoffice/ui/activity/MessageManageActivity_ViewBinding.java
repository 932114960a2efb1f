/*
 * Binds the message management screen's views into a MessageManageActivity and routes their clicks
 * to it, using ButterKnife's Unbinder contract. The constructor looks up each required view in
 * source, casts it to the field's declared type and stores it on the target. The five clickable
 * views also keep a reference here so unbind can detach their listeners. unbind may run only once
 * after construction: it nulls the target's view fields, then clears the listeners and the local
 * references.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;

public class MessageManageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private MessageManageActivity target;

  /**
   * Held only so unbind can remove the click listener from this same view later.
   */
  private View readedView;

  private View selectAllView;

  private View selectCancelView;

  private View ivBackView;

  private View ivMoreSearchView;

  public MessageManageActivity_ViewBinding(final MessageManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws if readed is absent from source, so a layout without it fails
    // here rather than later with a null field. The description string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.readed, "field 'readed' and method 'onClick'");
    target.readed = Utils.castView(view, R.id.readed, "field 'readed'", LinearLayout.class);
    readedView = view;
    // Each clickable view gets its own debouncing listener, which drops rapid repeat taps. All
    // five forward to the same target.onClick(v), so the activity must tell them apart by the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'onClick'");
    target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_cancel, "field 'selectCancel' and method 'onClick'");
    target.selectCancel = Utils.castView(view, R.id.select_cancel, "field 'selectCancel'", TextView.class);
    selectCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are bound as fields only and get no listener, so unbind has nothing to detach
    // for them.
    target.mFlBack = Utils.findRequiredViewAsType(source, R.id.m_fl_back, "field 'mFlBack'", FrameLayout.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.m_iv_back_iv, "field 'mIvBackIv' and method 'onClick'");
    target.mIvBackIv = Utils.castView(view, R.id.m_iv_back_iv, "field 'mIvBackIv'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_iv_more_search, "field 'mIvMoreSearch' and method 'onClick'");
    target.mIvMoreSearch = Utils.castView(view, R.id.m_iv_more_search, "field 'mIvMoreSearch'", ImageView.class);
    ivMoreSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageManageActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.readed = null;
    target.selectAll = null;
    target.selectCancel = null;
    target.mFlBack = null;
    target.ry = null;
    target.swip = null;
    target.mIvBackIv = null;
    target.mIvMoreSearch = null;

    // Listeners are cleared after the target's fields, so the views stop calling back into an
    // activity whose fields are already null.
    readedView.setOnClickListener(null);
    readedView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    selectCancelView.setOnClickListener(null);
    selectCancelView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMoreSearchView.setOnClickListener(null);
    ivMoreSearchView = null;
  }
}
