/*
 * Binds the views of a MenJiZhenTotalActivity layout to the activity's fields and sends their
 * clicks to its onClick, then undoes all of it on unbind. The constructor finds each view by
 * resource id inside the source view and casts it to the type of the field. For five clickable
 * views, it also keeps the view in a private field and attaches a debouncing listener that
 * forwards to target.onClick. unbind may run only once after construction: it nulls every bound
 * field on the activity, removes the five listeners and drops the stored views.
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

import com.github.mikephil.charting.charts.PieChart;
import com.hr.deanoffice.R;

public class MenJiZhenTotalActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is also how a second unbind is
   * detected.
   */
  private MenJiZhenTotalActivity target;

  /**
   * The five view fields below each hold a clickable view so unbind can remove its listener later.
   * Each one is assigned right before its setOnClickListener call in the constructor.
   */
  private View view2131297241;

  private View view2131298335;

  private View view2131298786;

  private View view2131297449;

  private View view2131297851;

  /**
   * findRequiredView throws if an id is not found in source, so every view looked up here must
   * exist in the layout. The description string names the field or method for that error message.
   */
  public MenJiZhenTotalActivity_ViewBinding(final MenJiZhenTotalActivity target, View source) {
    this.target = target;

    View view;
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChart.class);
    // mReturn is both a field and a click target, so it is first found as a plain View, which is
    // kept for unbind, and then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.mReturn, "field 'mReturn' and method 'onClick'");
    target.mReturn = Utils.castView(view, R.id.mReturn, "field 'mReturn'", ImageView.class);
    view2131297241 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // burst of taps reaches onClick once. It passes on the tapped view so onClick can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.mTitleText, "field 'mTitleText'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.mDateText, "field 'mDateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRightMenu, "field 'mRightMenu' and method 'onClick'");
    target.mRightMenu = Utils.castView(view, R.id.mRightMenu, "field 'mRightMenu'", TextView.class);
    view2131298335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
    target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", LinearLayout.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.mNoData, "field 'mNoData'", TextView.class);
    target.linChart = Utils.findRequiredViewAsType(source, R.id.linChart, "field 'linChart'", LinearLayout.class);
    target.mTitleTotal = Utils.findRequiredViewAsType(source, R.id.mTitleTotal, "field 'mTitleTotal'", TextView.class);
    target.mMZnum = Utils.findRequiredViewAsType(source, R.id.mMZnum, "field 'mMZnum'", TextView.class);
    target.mMZfinish = Utils.findRequiredViewAsType(source, R.id.mMZfinish, "field 'mMZfinish'", TextView.class);
    target.mMZAddMonthNum = Utils.findRequiredViewAsType(source, R.id.mMZAddMonthNum, "field 'mMZAddMonthNum'", TextView.class);
    target.mMZAddMonthzf = Utils.findRequiredViewAsType(source, R.id.mMZAddMonthzf, "field 'mMZAddMonthzf'", TextView.class);
    target.mMZAddYearNum = Utils.findRequiredViewAsType(source, R.id.mMZAddYearNum, "field 'mMZAddYearNum'", TextView.class);
    target.mMZAddYearzf = Utils.findRequiredViewAsType(source, R.id.mMZAddYearzf, "field 'mMZAddYearzf'", TextView.class);
    target.mMZQuShi = Utils.findRequiredViewAsType(source, R.id.mMZQuShi, "field 'mMZQuShi'", ImageView.class);
    target.mJZnum = Utils.findRequiredViewAsType(source, R.id.mJZnum, "field 'mJZnum'", TextView.class);
    target.mJZfinish = Utils.findRequiredViewAsType(source, R.id.mJZfinish, "field 'mJZfinish'", TextView.class);
    target.mJZAddMonthNum = Utils.findRequiredViewAsType(source, R.id.mJZAddMonthNum, "field 'mJZAddMonthNum'", TextView.class);
    target.mJZAddMonthzf = Utils.findRequiredViewAsType(source, R.id.mJZAddMonthzf, "field 'mJZAddMonthzf'", TextView.class);
    target.mJZAddYearNum = Utils.findRequiredViewAsType(source, R.id.mJZAddYearNum, "field 'mJZAddYearNum'", TextView.class);
    target.mJZAddYearzf = Utils.findRequiredViewAsType(source, R.id.mJZAddYearzf, "field 'mJZAddYearzf'", TextView.class);
    target.mJZQuShi = Utils.findRequiredViewAsType(source, R.id.mJZQuShi, "field 'mJZQuShi'", ImageView.class);
    target.mTotalnum = Utils.findRequiredViewAsType(source, R.id.mTotalnum, "field 'mTotalnum'", TextView.class);
    target.mTotalAddMonthNum = Utils.findRequiredViewAsType(source, R.id.mTotalAddMonthNum, "field 'mTotalAddMonthNum'", TextView.class);
    target.mTotalAddMonthzf = Utils.findRequiredViewAsType(source, R.id.mTotalAddMonthzf, "field 'mTotalAddMonthzf'", TextView.class);
    target.mTotalAddYearNum = Utils.findRequiredViewAsType(source, R.id.mTotalAddYearNum, "field 'mTotalAddYearNum'", TextView.class);
    target.mTotalAddYearzf = Utils.findRequiredViewAsType(source, R.id.mTotalAddYearzf, "field 'mTotalAddYearzf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_date, "field 'selectDate' and method 'onClick'");
    target.selectDate = Utils.castView(view, R.id.select_date, "field 'selectDate'", LinearLayout.class);
    view2131298786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDanwei = Utils.findRequiredViewAsType(source, R.id.mDanwei, "field 'mDanwei'", TextView.class);
    // date_decrese and date_add have only a click handler and no field, so they are never cast.
    // Their views are kept only so the listeners can be cleared.
    view = Utils.findRequiredView(source, R.id.date_decrese, "method 'onClick'");
    view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_add, "method 'onClick'");
    view2131297851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local before being cleared, so the lines below can still reach the
    // activity's fields.
    MenJiZhenTotalActivity target = this.target;
    // The first call has already set target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPieChart = null;
    target.mReturn = null;
    target.mTitleText = null;
    target.mDateText = null;
    target.mRightMenu = null;
    target.mRecy = null;
    target.form = null;
    target.mNoData = null;
    target.linChart = null;
    target.mTitleTotal = null;
    target.mMZnum = null;
    target.mMZfinish = null;
    target.mMZAddMonthNum = null;
    target.mMZAddMonthzf = null;
    target.mMZAddYearNum = null;
    target.mMZAddYearzf = null;
    target.mMZQuShi = null;
    target.mJZnum = null;
    target.mJZfinish = null;
    target.mJZAddMonthNum = null;
    target.mJZAddMonthzf = null;
    target.mJZAddYearNum = null;
    target.mJZAddYearzf = null;
    target.mJZQuShi = null;
    target.mTotalnum = null;
    target.mTotalAddMonthNum = null;
    target.mTotalAddMonthzf = null;
    target.mTotalAddYearNum = null;
    target.mTotalAddYearzf = null;
    target.selectDate = null;
    target.mDanwei = null;

    // Removing the listeners means the views no longer hold listeners that capture the activity.
    // The stored views are then dropped as well.
    view2131297241.setOnClickListener(null);
    view2131297241 = null;
    view2131298335.setOnClickListener(null);
    view2131298335 = null;
    view2131298786.setOnClickListener(null);
    view2131298786 = null;
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131297851.setOnClickListener(null);
    view2131297851 = null;
  }
}
