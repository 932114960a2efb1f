/*
 * Connects a NotePadActivity to its inflated layout. The constructor looks up each required view
 * by id and stores it in the activity's fields. It gives six of those views click listeners that
 * all forward to the activity's single onClick method. The clickable views are also kept in this
 * object's own fields, so unbind can detach their listeners later. unbind is meant to run once
 * after the constructor; it clears the activity's view fields and the listeners, and a second call
 * throws.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.view.ClearEditText;

public class NotePadActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private NotePadActivity target;

  /**
   * Held only so unbind can remove the listener; the same view instance is also stored in the
   * activity's mSelectAllTv.
   */
  private View selectAllView;

  private View cancelDeleteView;

  private View returnView;

  private View complieView;

  private View opinEditView;

  /**
   * Holds the delete_layout view, which gets a click listener but fills no activity field.
   */
  private View actionView;

  public NotePadActivity_ViewBinding(NotePadActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from source or the view has a
    // different type; the quoted description names the field in that error message.
    target.mFlBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'mFlBack'",
        ImageView.class);
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.op_rlv, "field 'mRlv'", RecyclerView.class);
    target.mXRefrence = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'mXRefrence'", XRefreshView.class);
    target.mMenuBottomLayout = Utils.findRequiredViewAsType(source, R.id.menu_bottom_layout, "field 'mMenuBottomLayout'", LinearLayout.class);
    // A view that both fills a field and takes a click is fetched once as a plain View and then
    // cast, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.select_all_tv, "field 'mSelectAllTv' and method 'onClick'");
    target.mSelectAllTv = Utils.castView(view, R.id.select_all_tv, "field 'mSelectAllTv'", TextView.class);
    selectAllView = view;
    // Every listener forwards to target.onClick, so the activity must tell the buttons apart by
    // the clicked view's id; the debouncing base class drops clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle_delete_tv, "field 'mCancleDeleteTv' and method 'onClick'");
    target.mCancleDeleteTv = Utils.castView(view, R.id.cancle_delete_tv, "field 'mCancleDeleteTv'", TextView.class);
    cancelDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.return1, "field 'mReturn' and method 'onClick'");
    target.mReturn = Utils.castView(view, R.id.return1, "field 'mReturn'", ImageView.class);
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.complie_tv, "field 'mComplieTv' and method 'onClick'");
    target.mComplieTv = Utils.castView(view, R.id.complie_tv, "field 'mComplieTv'", TextView.class);
    complieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.opin_edit, "field 'mOpinEdit' and method 'onClick'");
    target.mOpinEdit = Utils.castView(view, R.id.opin_edit, "field 'mOpinEdit'", ImageView.class);
    opinEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mNoHaveData = Utils.findRequiredViewAsType(source, R.id.no_have_data, "field 'mNoHaveData'", TextView.class);
    target.mClearSearch = Utils.findRequiredViewAsType(source, R.id.clear_search, "field 'mClearSearch'", ClearEditText.class);
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'mSearchText'", TextView.class);
    // delete_layout is looked up only for its click, so the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.delete_layout, "method 'onClick'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NotePadActivity target = this.target;
    // Target is nulled just below, so a repeated unbind lands on this check instead of clearing
    // everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views; reading these fields after unbind gives null.
    target.mFlBack = null;
    target.mRlv = null;
    target.mXRefrence = null;
    target.mMenuBottomLayout = null;
    target.mSelectAllTv = null;
    target.mCancleDeleteTv = null;
    target.mReturn = null;
    target.mComplieTv = null;
    target.mOpinEdit = null;
    target.mNoHaveData = null;
    target.mClearSearch = null;
    target.mSearchText = null;

    // Each listener is removed before the held view is dropped, so a later click on a
    // still-attached view no longer reaches the activity.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    cancelDeleteView.setOnClickListener(null);
    cancelDeleteView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    complieView.setOnClickListener(null);
    complieView = null;
    opinEditView.setOnClickListener(null);
    opinEditView = null;
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
