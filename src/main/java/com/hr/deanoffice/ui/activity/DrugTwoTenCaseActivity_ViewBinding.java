/*
 * Connects the drug records screen to its layout: it finds each required view in the source view,
 * casts it into the matching activity field, and gives the return, date, previous and next views
 * debounced click listeners that all call the activity's single onClick. The four clickable views
 * are kept so unbind can detach their listeners, clear the fields, and refuse a second call.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class DrugTwoTenCaseActivity_ViewBinding implements Unbinder {
  private DrugTwoTenCaseActivity target;

  private View returnView;

  private View selectDateView;

  private View lastView;

  private View nextView;

  /**
   * Each required view is looked up by id; the description string names the field and method it
   * serves and is used in the error raised if the view is missing or of the wrong type.
   */
  public DrugTwoTenCaseActivity_ViewBinding(final DrugTwoTenCaseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.s_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = Utils.castView(view, R.id.s_return, "field 'mReturn'", ImageView.class);
    returnView = view;
    // The debounced listener passes the click to target.onClick, which tells the buttons apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that only display content are bound without listeners.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'selectDate' and method 'onClick'");
    target.selectDate = Utils.castView(view, R.id.ll_date, "field 'selectDate'", LinearLayout.class);
    selectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_last, "field 'mLast' and method 'onClick'");
    target.mLast = Utils.castView(view, R.id.img_last, "field 'mLast'", ImageView.class);
    lastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.img_next, "field 'mNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_drug_ten_case, "field 'mRecyclerView'", RecyclerView.class);
    target.mNore = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mNore'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DrugTwoTenCaseActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturn = null;
    target.mTitleText = null;
    target.selectDate = null;
    target.mDateText = null;
    target.mLast = null;
    target.mNext = null;
    target.ll = null;
    target.mRecyclerView = null;
    target.mNore = null;

    // Listeners are removed from the stored views so they no longer call into the activity.
    returnView.setOnClickListener(null);
    returnView = null;
    selectDateView.setOnClickListener(null);
    selectDateView = null;
    lastView.setOnClickListener(null);
    lastView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
