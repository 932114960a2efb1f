/*
 * Connects DepAllAreaActivity's list, letter-bar container, hint text, title and the two header
 * icons to views by id. A click on the back view calls onViewClicked through a debouncing
 * listener. The back view has no field on the activity and is kept here only so unbind can remove
 * its listener. unbind clears all bound fields and that listener, and it throws if called after
 * the bindings are already cleared.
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

public class DepAllAreaActivity_ViewBinding implements Unbinder {
  private DepAllAreaActivity target;

  private View viewBack;

  public DepAllAreaActivity_ViewBinding(final DepAllAreaActivity target, View source) {
    this.target = target;

    View view;
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.bgTv = Utils.findRequiredViewAsType(source, R.id.bgTv, "field 'bgTv'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivMoreSearch = Utils.findRequiredViewAsType(source, R.id.iv_more_search, "field 'ivMoreSearch'", ImageView.class);
    target.ivMoreAdd = Utils.findRequiredViewAsType(source, R.id.iv_more_add, "field 'ivMoreAdd'", ImageView.class);
    // The description names only the method because this view is bound just for its click.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DepAllAreaActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ry = null;
    target.ll = null;
    target.bgTv = null;
    target.tvTitle = null;
    target.ivMoreSearch = null;
    target.ivMoreAdd = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
