/*
 * Binds the examination fragment's nine view fields by id and wires the submit and back buttons to
 * its onViewClicked. The two button views are kept in fields so that unbind can detach their
 * listeners. Unbind then nulls every fragment field and throws if called a second time.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;

public class InpatientsMedicalExaminationFragment_ViewBinding implements Unbinder {
  private InpatientsMedicalExaminationFragment target;

  private View submitView;

  private View backView;

  public InpatientsMedicalExaminationFragment_ViewBinding(
      final InpatientsMedicalExaminationFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.xr, "field 'xr'", XRefreshView.class);
    target.selectAllCb = Utils.findRequiredViewAsType(source, R.id.selectAllCb, "field 'selectAllCb'", CheckBox.class);
    target.selectAllRl = Utils.findRequiredViewAsType(source, R.id.selectAllRl, "field 'selectAllRl'", LinearLayout.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.llBt, "field 'llBt'", LinearLayout.class);
    // The divider is looked up as a plain View, matching the field's type, so no type check is
    // made.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InpatientsMedicalExaminationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the exception above instead
    // of running again.
    this.target = null;

    target.recyclerView = null;
    target.ivBack = null;
    target.refreshView = null;
    target.selectAllCb = null;
    target.selectAllRl = null;
    target.space = null;
    target.bottomLayout = null;
    target.view = null;
    target.text = null;

    // Removing the listeners drops their reference to the fragment, which they hold through the
    // captured target.
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
