/*
 * Connects the activity's fields to views in its layout and sends clicks on the back icon and both
 * date labels to onViewClicked. The clickable views are kept so their listeners can be removed on
 * unbind. Unbind nulls every field and listener and may run only once.
 */
package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XCHospitalOverallStatisticsChartActivity_ViewBinding implements Unbinder {
  private XCHospitalOverallStatisticsChartActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View mReturnView;
  private View tvDataOneView;
  private View tvDataTwoView;

  public XCHospitalOverallStatisticsChartActivity_ViewBinding(
      final XCHospitalOverallStatisticsChartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and then castView let the same view both fill the field and receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'mReturn' and method 'onViewClicked'");
    target.mReturn = Utils.castView(view, R.id.iv_return, "field 'mReturn'", ImageView.class);
    mReturnView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // finished being handled, so a fast double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'titleText'", TextView.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.rv_hospital, "field 'ry'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    // This throws if the view at fl_loading is not an XCLoadingFrameLayout.
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", XCLoadingFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_data_one, "field 'tvDataOne' and method 'onViewClicked'");
    target.tvDataOne = Utils.castView(view, R.id.tv_data_one, "field 'tvDataOne'", TextView.class);
    tvDataOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_two, "field 'tvDataTwo' and method 'onViewClicked'");
    target.tvDataTwo = Utils.castView(view, R.id.tv_data_two, "field 'tvDataTwo'", TextView.class);
    tvDataTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    XCHospitalOverallStatisticsChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw.
    this.target = null;

    target.mReturn = null;
    target.titleText = null;
    target.ry = null;
    target.llRoot = null;
    target.swip = null;
    target.flLoading = null;
    target.tvDataOne = null;
    target.tvDataTwo = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    mReturnView.setOnClickListener(null);
    mReturnView = null;
    tvDataOneView.setOnClickListener(null);
    tvDataOneView = null;
    tvDataTwoView.setOnClickListener(null);
    tvDataTwoView = null;
  }
}
