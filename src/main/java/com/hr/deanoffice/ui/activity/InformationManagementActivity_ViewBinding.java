/*
 * Connects an InformationManagementActivity to its layout by filling the title, back view,
 * RecyclerView and XRefreshView fields. It then attaches debounced click listeners on the back and
 * search views, and both forward to the activity's onClick. The two clickable views are kept in
 * fields so unbind can detach their listeners after nulling the activity's view fields.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;

public class InformationManagementActivity_ViewBinding implements Unbinder {
  private InformationManagementActivity target;

  private View view2131297326;

  private View view2131297381;

  public InformationManagementActivity_ViewBinding(final InformationManagementActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // fl_back is looked up twice: once as a field the activity shows or hides, and once below as a
    // click target.
    target.mFlBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'mFlBack'", FrameLayout.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131297326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131297381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InformationManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind fail fast with the exception above.
    this.target = null;

    target.tvTitle = null;
    target.mFlBack = null;
    target.ry = null;
    target.swip = null;

    view2131297326.setOnClickListener(null);
    view2131297326 = null;
    view2131297381.setOnClickListener(null);
    view2131297381 = null;
  }
}
