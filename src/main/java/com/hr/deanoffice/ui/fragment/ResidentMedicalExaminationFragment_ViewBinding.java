/*
 * Binds the fragment's view fields and two button clicks from a root view, and clears them again
 * in unbind. The constructor looks up each id with the Utils.findRequired helpers, which fail when
 * an id is absent or has the wrong type. Clicks on button1 and button2 go through
 * DebouncingOnClickListener to onViewClicked. unbind nulls the fields, so fragment callbacks
 * arriving later see xr as null and return early.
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

public class ResidentMedicalExaminationFragment_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a second unbind finds it null and throws.
   */
  private ResidentMedicalExaminationFragment target;

  /**
   * Kept so unbind can detach these buttons' listeners.
   */
  private View view2;
  private View view1;

  public ResidentMedicalExaminationFragment_ViewBinding(final ResidentMedicalExaminationFragment target,
      View source) {
    this.target = target;

    View view;
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.xr = Utils.findRequiredViewAsType(source, R.id.xr, "field 'xr'", XRefreshView.class);
    target.selectAllCb = Utils.findRequiredViewAsType(source, R.id.select_all_cb, "field 'selectAllCb'", CheckBox.class);
    target.selectAllRl = Utils.findRequiredViewAsType(source, R.id.select_all_rl, "field 'selectAllRl'", LinearLayout.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.llBt = Utils.findRequiredViewAsType(source, R.id.ll_bt, "field 'llBt'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button2, "method 'onViewClicked'");
    view2 = view;
    // The debouncing listener ignores clicks that follow too closely after the previous one before
    // it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button1, "method 'onViewClicked'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ResidentMedicalExaminationFragment target = this.target;
    // target is checked and cleared before the fields, so a repeated call fails instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ry = null;
    target.ivBack = null;
    target.xr = null;
    target.selectAllCb = null;
    target.selectAllRl = null;
    target.space = null;
    target.llBt = null;
    target.view = null;
    target.text = null;

    // Removing the listeners stops the buttons from calling into the fragment after unbind.
    view2.setOnClickListener(null);
    view2 = null;
    view1.setOnClickListener(null);
    view1 = null;
  }
}
