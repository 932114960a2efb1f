/*
 * Binds WorkListActivity's list, date and title views by id and routes clicks on left_time, next
 * and iv_message to the activity's onClick through debouncing listeners. The three clicked views
 * are kept here only so that unbind can remove their listeners; unbind clears the activity fields
 * and throws if called a second time.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class WorkListActivity_ViewBinding implements Unbinder {
  private WorkListActivity target;

  private View leftTimeView;

  private View rightTimeView;

  private View returnView;

  public WorkListActivity_ViewBinding(final WorkListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class, naming the
    // field in the message.
    target.mInconItemLv = Utils.findRequiredViewAsType(source, R.id.iconItemLv, "field 'mInconItemLv'", ListView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateText'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_time, "method 'onClick'");
    leftTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
    rightTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WorkListActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInconItemLv = null;
    target.mDateText = null;
    target.tv_title = null;

    leftTimeView.setOnClickListener(null);
    leftTimeView = null;
    rightTimeView.setOnClickListener(null);
    rightTimeView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
