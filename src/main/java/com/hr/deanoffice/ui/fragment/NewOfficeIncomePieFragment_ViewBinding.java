/*
 * Connects NewOfficeIncomePieFragment's six view fields to views in its inflated layout, and
 * clears them again. The constructor looks up each id in source and fails if a view is absent or
 * of another type. unbind nulls the same fields and can succeed only once.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class NewOfficeIncomePieFragment_ViewBinding implements Unbinder {
  private NewOfficeIncomePieFragment target;

  /**
   * Each lookup passes the field's name, which is used in the error message when the required view
   * is missing.
   */
  public NewOfficeIncomePieFragment_ViewBinding(NewOfficeIncomePieFragment target, View source) {
    this.target = target;

    target.nurse = Utils.findRequiredViewAsType(source, R.id.nurse, "field 'nurse'", RecyclerView.class);
    target.mBotNoData = Utils.findRequiredViewAsType(source, R.id.mBotNoData, "field 'mBotNoData'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.yard = Utils.findRequiredViewAsType(source, R.id.yard, "field 'yard'", RecyclerView.class);
    target.mTopNoData = Utils.findRequiredViewAsType(source, R.id.mTopNoData, "field 'mTopNoData'", TextView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.totalText, "field 'tou'", TextView.class);
  }

  @Override
  public void unbind() {
    NewOfficeIncomePieFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nurse = null;
    target.mBotNoData = null;
    target.scrollView = null;
    target.yard = null;
    target.mTopNoData = null;
    target.tou = null;
  }
}
