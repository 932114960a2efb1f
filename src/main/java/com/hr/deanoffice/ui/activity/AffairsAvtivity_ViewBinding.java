/*
 * Binds AffairsAvtivity's back frame, drawer layout, right menu and department selector by id. It
 * routes clicks on mSelectDept, menuAnchor, backImage and search_btn to one onClick, which must
 * tell them apart by view id. The debouncing listener suppresses further clicks until the main
 * thread re-enables them. unbind nulls the four fields, removes all four listeners, and throws if
 * called a second time.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class AffairsAvtivity_ViewBinding implements Unbinder {
  private AffairsAvtivity target;

  /**
   * Holds mSelectDept's view, which is both a field and a click target.
   */
  private View selectDeptView;

  /**
   * Holds menuAnchor.
   */
  private View titleView;

  /**
   * Holds backImage.
   */
  private View returnView;

  /**
   * Holds search_btn.
   */
  private View selectAffairsView;

  public AffairsAvtivity_ViewBinding(final AffairsAvtivity target, View source) {
    this.target = target;

    View view;
    target.mFlBack = Utils.findRequiredViewAsType(source, R.id.mFlBack, "field 'mFlBack'", FrameLayout.class);
    target.main_drawer_layout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'main_drawer_layout'", DrawerLayout.class);
    target.menu_right = Utils.findRequiredViewAsType(source, R.id.menu_right, "field 'menu_right'", RelativeLayout.class);
    // Found once and then cast, so the same view serves as the field and as the listener owner.
    view = Utils.findRequiredView(source, R.id.mSelectDept, "field 'mSelectDept' and method 'onClick'");
    target.mSelectDept = Utils.castView(view, R.id.mSelectDept, "field 'mSelectDept'", ImageView.class);
    selectDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // menuAnchor, backImage and search_btn are click targets only. Their views are kept
    // here just so unbind() can remove the listeners.
    view = Utils.findRequiredView(source, R.id.menuAnchor, "method 'onClick'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backImage, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onClick'");
    selectAffairsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AffairsAvtivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlBack = null;
    target.main_drawer_layout = null;
    target.menu_right = null;
    target.mSelectDept = null;

    // Each stored view gets a null listener before its reference is dropped.
    selectDeptView.setOnClickListener(null);
    selectDeptView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    selectAffairsView.setOnClickListener(null);
    selectAffairsView = null;
  }
}
