/*
 * Binds the chart screen of PatientRVItemBarActivity. Five views (back, index, date picker, next
 * and last) are stored on the activity and given debounced click listeners that forward to
 * onClick. The title and date texts, the two CombinedCharts, the no-data texts and layouts, and
 * the top and bottom containers are stored without click handling. unbind may run only once; it
 * nulls all sixteen fields and removes the five listeners.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.hr.deanoffice.R;

public class PatientRVItemBarActivity_ViewBinding implements Unbinder {
  private PatientRVItemBarActivity target;

  /**
   * Kept separately from mReturn on the activity, so the listener can still be removed after that
   * field is nulled.
   */
  private View backView;

  private View indexView;

  private View selectDateView;

  private View nextView;

  private View lastView;

  /**
   * Each quoted description names both the field and the method, so a missing-id error reports
   * everything that depends on that view.
   */
  public PatientRVItemBarActivity_ViewBinding(final PatientRVItemBarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mReturn' and method 'onClick'");
    // findRequiredView finds the view once. castView then checks that it is an ImageView before
    // storing it, and the same view receives the listener.
    target.mReturn = Utils.castView(view, R.id.back, "field 'mReturn'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDateText'", TextView.class);
    // R.id.index must be a TextView. Its click goes to the same onClick as the other four views,
    // which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.index, "field 'mRightMenu' and method 'onClick'");
    target.mRightMenu = Utils.castView(view, R.id.index, "field 'mRightMenu'", TextView.class);
    indexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_date, "field 'selectDate' and method 'onClick'");
    target.selectDate = Utils.castView(view, R.id.select_date, "field 'selectDate'", LinearLayout.class);
    selectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.last, "field 'mLast' and method 'onClick'");
    target.mLast = Utils.castView(view, R.id.last, "field 'mLast'", ImageView.class);
    lastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views are found and cast in one step, and none of them forwards clicks.
    target.mTopChart = Utils.findRequiredViewAsType(source, R.id.top_chart, "field 'mTopChart'", CombinedChart.class);
    target.mBottomChart = Utils.findRequiredViewAsType(source, R.id.bottom_chart, "field 'mBottomChart'", CombinedChart.class);
    target.mHuan = Utils.findRequiredViewAsType(source, R.id.huan_nodata, "field 'mHuan'", TextView.class);
    target.mTong = Utils.findRequiredViewAsType(source, R.id.tong_nodata, "field 'mTong'", TextView.class);
    target.mTongNoData = Utils.findRequiredViewAsType(source, R.id.tong_nodata_title, "field 'mTongNoData'", RelativeLayout.class);
    target.mHuaNodata = Utils.findRequiredViewAsType(source, R.id.huan_nodata_title, "field 'mHuaNodata'", RelativeLayout.class);
    target.tong_nodata_title1 = Utils.findRequiredViewAsType(source, R.id.tong_nodata_title1, "field 'tong_nodata_title1'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PatientRVItemBarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed. The order does not matter, because the
    // binding's own view fields still hold the clicked views.
    target.mReturn = null;
    target.mTitleText = null;
    target.mDateText = null;
    target.mRightMenu = null;
    target.selectDate = null;
    target.mNext = null;
    target.mLast = null;
    target.mTopChart = null;
    target.mBottomChart = null;
    target.mHuan = null;
    target.mTong = null;
    target.mTongNoData = null;
    target.mHuaNodata = null;
    target.tong_nodata_title1 = null;
    target.rlBottom = null;
    target.rlTop = null;

    // Each listener captures target, so all five are detached.
    backView.setOnClickListener(null);
    backView = null;
    indexView.setOnClickListener(null);
    indexView = null;
    selectDateView.setOnClickListener(null);
    selectDateView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    lastView.setOnClickListener(null);
    lastView = null;
  }
}
