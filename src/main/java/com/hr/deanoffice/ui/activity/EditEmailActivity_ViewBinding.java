/*
 * Connects the views of an EditEmailActivity layout to the activity. The constructor looks up
 * three required text views and assigns them to the activity's fields. It then finds five
 * clickable views, keeps each one in a field, and routes their clicks through a debouncing
 * listener to the activity's single onClick method. unbind reverses this exactly once: it clears
 * the activity's fields, detaches each click listener and drops the stored views.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class EditEmailActivity_ViewBinding implements Unbinder {
  private EditEmailActivity target;

  /**
   * The clickable views are held only so that unbind can remove their listeners; the text views
   * need no field here because nothing is attached to them.
   */
  private View backView;

  private View nameLayoutView;

  private View timeLayoutView;

  private View usedView;

  private View accountLayoutView;

  public EditEmailActivity_ViewBinding(final EditEmailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted text names the member in that error.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.email_account, "field 'tvAccount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    backView = view;
    // All five listeners call the same onClick, so the activity has to tell the clicks apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_name, "method 'onClick'");
    nameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_timing, "method 'onClick'");
    timeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbind_email, "method 'onClick'");
    usedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_email, "method 'onClick'");
    accountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditEmailActivity target = this.target;
    // A second call finds target already null and throws, so bindings are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first, so the activity keeps no reference to the views
    // after unbinding.
    target.tvAccount = null;
    target.tvName = null;
    target.tvTime = null;

    backView.setOnClickListener(null);
    backView = null;
    nameLayoutView.setOnClickListener(null);
    nameLayoutView = null;
    timeLayoutView.setOnClickListener(null);
    timeLayoutView = null;
    usedView.setOnClickListener(null);
    usedView = null;
    accountLayoutView.setOnClickListener(null);
    accountLayoutView = null;
  }
}
