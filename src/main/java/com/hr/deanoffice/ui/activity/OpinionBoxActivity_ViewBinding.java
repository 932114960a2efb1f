/*
 * Binds the opinion box screen's views and click handlers to a root view, and releases them in
 * unbind. The constructor assigns fourteen view fields on the activity. It also wires nine
 * clickable views to the activity's one onClick through debouncing listeners, so that method must
 * tell them apart by view id. Six of the clickable views are also stored as activity fields. The
 * other three, with ids opin_type_layout, delete_tv and send_tv, are bound only for clicks. Each
 * clickable view is also kept here so unbind can detach its listener. unbind is single-use and
 * throws IllegalStateException if repeated.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.R;

public class OpinionBoxActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind runs; the null check in unbind relies on this.
   */
  private OpinionBoxActivity target;

  private View returnView;

  private View selectAllView;

  private View cancelDeleteView;

  private View completeView;

  private View opinNumberView;

  private View opinEditView;

  private View noHaveDataView;

  private View opinRightView;

  private View opinSenderView;

  /**
   * Every lookup is required, so the layout must contain all of these ids or construction fails
   * with an error naming the field.
   */
  public OpinionBoxActivity_ViewBinding(final OpinionBoxActivity target, View source) {
    this.target = target;

    View view;
    // fl_back is only stored as a field; no click handler is attached to it here.
    target.mFlBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'mFlBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.return_tv, "field 'mReturn' and method 'onClick'");
    target.mReturn = Utils.castView(view, R.id.return_tv, "field 'mReturn'", ImageView.class);
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all_tv, "field 'mSelectAllTv' and method 'onClick'");
    target.mSelectAllTv = Utils.castView(view, R.id.select_all_tv, "field 'mSelectAllTv'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle_delete_tv, "field 'mCancleDeleteTv' and method 'onClick'");
    target.mCancleDeleteTv = Utils.castView(view, R.id.cancle_delete_tv, "field 'mCancleDeleteTv'", TextView.class);
    cancelDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mRlv, mTitleMenuLayout, mMenuTipImg, mSwip, mOpinTypeTv and the two bottom/tip layouts are
    // plain field bindings with no listener.
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.mRlv, "field 'mRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mComplieTv, "field 'mComplieTv' and method 'onClick'");
    target.mComplieTv = Utils.castView(view, R.id.mComplieTv, "field 'mComplieTv'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleMenuLayout = Utils.findRequiredViewAsType(source, R.id.title_menu_layout, "field 'mTitleMenuLayout'", RelativeLayout.class);
    target.mMenuTipImg = Utils.findRequiredViewAsType(source, R.id.menu_tip_img, "field 'mMenuTipImg'", ImageView.class);
    // mSwip is typed as the app's own XRefreshView, so the view with id mSwip in the layout must
    // be that class or the cast fails.
    target.mSwip = Utils.findRequiredViewAsType(source, R.id.mSwip, "field 'mSwip'", XRefreshView.class);
    target.mOpinTypeTv = Utils.findRequiredViewAsType(source, R.id.mOpinTypeTv, "field 'mOpinTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.opin_edit, "field 'mOpinEdit' and method 'onClick'");
    target.mOpinEdit = Utils.castView(view, R.id.opin_edit, "field 'mOpinEdit'", ImageView.class);
    opinEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMenuBottomLayout = Utils.findRequiredViewAsType(source, R.id.menu_bottom_layout, "field 'mMenuBottomLayout'", LinearLayout.class);
    target.mNoHaveDataTip = Utils.findRequiredViewAsType(source, R.id.mNoHaveDataTip, "field 'mNoHaveDataTip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mNoHaveData, "field 'mNoHaveData' and method 'onClick'");
    target.mNoHaveData = Utils.castView(view, R.id.mNoHaveData, "field 'mNoHaveData'", TextView.class);
    noHaveDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // opin_type_layout is click-only and is kept in opinNumberView; the stored name and the id
    // differ, so match them by the id when editing.
    view = Utils.findRequiredView(source, R.id.opin_type_layout, "method 'onClick'");
    opinNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // delete_tv is click-only and is kept in opinRightView.
    view = Utils.findRequiredView(source, R.id.delete_tv, "method 'onClick'");
    opinRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // send_tv is click-only and is kept in opinSenderView.
    view = Utils.findRequiredView(source, R.id.send_tv, "method 'onClick'");
    opinSenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OpinionBoxActivity target = this.target;
    // Guards against a second unbind; the target reference is nulled right after so this check
    // fires on any repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlBack = null;
    target.mReturn = null;
    target.mSelectAllTv = null;
    target.mCancleDeleteTv = null;
    target.mRlv = null;
    target.mComplieTv = null;
    target.mTitleMenuLayout = null;
    target.mMenuTipImg = null;
    target.mSwip = null;
    target.mOpinTypeTv = null;
    target.mOpinEdit = null;
    target.mMenuBottomLayout = null;
    target.mNoHaveDataTip = null;
    target.mNoHaveData = null;

    // All nine listeners are detached; each of them holds the activity through the captured
    // target.
    returnView.setOnClickListener(null);
    returnView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    cancelDeleteView.setOnClickListener(null);
    cancelDeleteView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    opinEditView.setOnClickListener(null);
    opinEditView = null;
    noHaveDataView.setOnClickListener(null);
    noHaveDataView = null;
    opinNumberView.setOnClickListener(null);
    opinNumberView = null;
    opinRightView.setOnClickListener(null);
    opinRightView = null;
    opinSenderView.setOnClickListener(null);
    opinSenderView = null;
  }
}
