/*
 * Connects the questionnaire-choice activity to its layout. The constructor finds each required
 * view by id and stores it in the activity's fields, and sets a click listener on six views that
 * passes the tapped view to onViewClicked, which picks the action by id. The clickable views are
 * also kept here so unbind can detach their listeners after clearing the fields. Construction must
 * finish before the activity uses any bound field, and unbind may run only once.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;

public class XIChoiceQuestActivity_ViewBinding implements Unbinder {
  private XIChoiceQuestActivity target;

  /**
   * These view fields hold each clickable view only so unbind can remove its listener later.
   */
  private View viewTvSearch;

  private View viewIvDelete;

  private View viewBack;

  private View viewColumn;

  private View viewConfirm;

  private View viewTvError;

  @UiThread
  public XIChoiceQuestActivity_ViewBinding(final XIChoiceQuestActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Search, delete and error views are both a field and a click target, so each is fetched once
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'fl'", FrameLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    viewTvError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, the column bar and confirm have no field in the activity; only their listener is
    // bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_column_query, "method 'onViewClicked'");
    viewColumn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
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
    XIChoiceQuestActivity target = this.target;
    // A second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the activity's showList, showEmpty and showError skip the
    // missing views instead of failing.
    target.rlTitle = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.ivDelete = null;
    target.smart = null;
    target.ry = null;
    target.fl = null;
    target.ivEmpty = null;
    target.tvError = null;

    // Each listener calls target.onViewClicked, so detaching it drops its hold on the activity.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewTvError.setOnClickListener(null);
    viewTvError = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewColumn.setOnClickListener(null);
    viewColumn = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
