/*
 * Binds the statistics screen's views to fields on a NewEmergencyAttendanceStatisticsActivity and
 * routes clicks on five of them to its onClick. The constructor finds each view by id in the given
 * root, casts it to the declared widget type, stores it on the activity, and for clickable ones
 * keeps the view here and attaches a debouncing listener. unbind reverses this: it nulls every
 * activity field, detaches the five listeners, and throws IllegalStateException if called again.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewEmergencyAttendanceStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses its null state to reject a second call.
   */
  private NewEmergencyAttendanceStatisticsActivity target;

  /**
   * These five private fields hold only the clickable views so their listeners can be removed in
   * unbind.
   */
  private View rightMenuView;

  private View nextView;

  private View imgBackView;

  private View draftLayoutView;

  private View tvNewView;

  public NewEmergencyAttendanceStatisticsActivity_ViewBinding(
      final NewEmergencyAttendanceStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // Display-only field: it gets no click listener, so unbind only nulls it.
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'mDateText'", TextView.class);
    // mRightMenu is both stored on the activity and made clickable, so the view is kept here too
    // for later listener removal.
    view = Utils.findRequiredView(source, R.id.right_menu, "field 'mRightMenu' and method 'onClick'");
    target.mRightMenu = Utils.castView(view, R.id.right_menu, "field 'mRightMenu'", TextView.class);
    rightMenuView = view;
    // All five listeners forward to the same onClick; the clicked view passed in is the only way
    // the activity can tell which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This run of lookups binds display fields only; each throws IllegalStateException if the id
    // is missing or the view is not the stated type, such as ImageView for mMZQuShi and mJZQuShi.
    target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", LinearLayout.class);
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
    target.tvIncomeTotal = Utils.findRequiredViewAsType(source, R.id.tv_income_total, "field 'tvIncomeTotal'", TextView.class);
    target.ryList1 = Utils.findRequiredViewAsType(source, R.id.recycler_list1, "field 'ryList1'", RecyclerView.class);
    // tvNoData1 is typed as RelativeLayout despite its name, so the layout element under
    // tv_no_data1 must be a RelativeLayout.
    target.tvNoData1 = Utils.findRequiredViewAsType(source, R.id.tv_no_data1, "field 'tvNoData1'", RelativeLayout.class);
    // Like mRightMenu, mNext is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // These LinearLayout fields have no click handling; they are only stored for the activity's
    // own use.
    target.ll_year_gone = Utils.findRequiredViewAsType(source, R.id.ll_year_gone, "field 'll_year_gone'", LinearLayout.class);
    target.ll_gone1 = Utils.findRequiredViewAsType(source, R.id.ll_gone1, "field 'll_gone1'", LinearLayout.class);
    target.ll_gone2 = Utils.findRequiredViewAsType(source, R.id.ll_gone2, "field 'll_gone2'", LinearLayout.class);
    target.ll_gone3 = Utils.findRequiredViewAsType(source, R.id.ll_gone3, "field 'll_gone3'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // The remaining three views are click-only: image_last goes into imgBackView, mReturn into
    // draftLayoutView and select_date into tvNewView, so the field names do not match their ids.
    view = Utils.findRequiredView(source, R.id.image_last, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mReturn, "method 'onClick'");
    draftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_date, "method 'onClick'");
    tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NewEmergencyAttendanceStatisticsActivity target = this.target;
    // A second unbind would otherwise call setOnClickListener on the nulled fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned on the activity, including mRightMenu and mNext,
    // which are also click sources.
    target.mDateText = null;
    target.mRightMenu = null;
    target.form = null;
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
    target.tvIncomeTotal = null;
    target.ryList1 = null;
    target.tvNoData1 = null;
    target.mNext = null;
    target.title = null;
    target.ll_year_gone = null;
    target.ll_gone1 = null;
    target.ll_gone2 = null;
    target.ll_gone3 = null;
    target.ll = null;

    // Detaching each listener releases its captured reference to the activity, since each one
    // holds the constructor parameter rather than this.target.
    rightMenuView.setOnClickListener(null);
    rightMenuView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    draftLayoutView.setOnClickListener(null);
    draftLayoutView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
  }
}
