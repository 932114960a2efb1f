/*
 * Connects an InComeListActivity to its inflated layout: the constructor looks up the item list
 * view and three clickable views, keeps each clickable in its own field, and forwards every click
 * through a debouncing listener to the activity's single onClick, which tells them apart by view
 * id. unbind undoes all of this and may run only once per binding.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InComeListActivity_ViewBinding implements Unbinder {
  private InComeListActivity target;

  private View view2131297449;

  private View view2131297851;

  private View view2131297241;

  public InComeListActivity_ViewBinding(final InComeListActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup; the field copy is what unbind later relies on to detach
    // the listener.
    View view;
    target.mInconItemLv = Utils.findRequiredViewAsType(source, R.id.incon_item_lv, "field 'mInconItemLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_fsrq, "method 'onClick'");
    view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zqu, "method 'onClick'");
    view2131297851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_Btn, "method 'onClick'");
    view2131297241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InComeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing anything makes a second unbind call hit the exception
    // above instead of touching stale views.
    this.target = null;

    target.mInconItemLv = null;

    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131297851.setOnClickListener(null);
    view2131297851 = null;
    view2131297241.setOnClickListener(null);
    view2131297241 = null;
  }
}
