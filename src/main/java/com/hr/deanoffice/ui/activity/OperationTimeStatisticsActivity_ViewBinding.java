/*
 * Binds the operation-time statistics screen's views and click handlers to a given root view, and
 * later releases them. The constructor looks up each required view by id and stores it in the
 * activity's fields. On five of those views it attaches a debouncing listener that forwards the
 * click to the activity's single onClick, and it keeps those five views in this object's own
 * fields. unbind must follow the constructor and may run once: it clears the activity's fields and
 * detaches the listeners, and a second call throws IllegalStateException.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class OperationTimeStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private OperationTimeStatisticsActivity target;

  private View returnView;

  private View rightMenuView;

  private View selectDateView;

  private View nextView;

  private View clickView;

  public OperationTimeStatisticsActivity_ViewBinding(final OperationTimeStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from the description string when the id is absent
    // from source, so a layout missing any of these ids breaks binding at construction time.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = Utils.castView(view, R.id.iv_return, "field 'mReturn'", ImageView.class);
    returnView = view;
    // The debouncing listener swallows repeat clicks that arrive in quick succession, so onClick
    // is not re-entered by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_txt, "field 'mTitleText'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_menu, "field 'mRightMenu' and method 'onClick'");
    target.mRightMenu = Utils.castView(view, R.id.tv_right_menu, "field 'mRightMenu'", TextView.class);
    rightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPagerRg = Utils.findRequiredViewAsType(source, R.id.chart_menu_rg, "field 'mPagerRg'", RadioGroup.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
    target.mPieCheck = Utils.findRequiredViewAsType(source, R.id.rb_pie, "field 'mPieCheck'", RadioButton.class);
    target.mBarCheck = Utils.findRequiredViewAsType(source, R.id.rb_bar, "field 'mBarCheck'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_select_date, "field 'selectDate' and method 'onClick'");
    target.selectDate = Utils.castView(view, R.id.ll_select_date, "field 'selectDate'", LinearLayout.class);
    selectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.iv_next, "field 'mNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.ll_load, "field 'loadingLayout'", LinearLayout.class);
    // image_last has no matching field in the activity; only its listener is bound, so clickView
    // is the sole reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.image_last, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OperationTimeStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that any later call reaches the check above instead
    // of touching released views.
    this.target = null;

    target.mReturn = null;
    target.mTitleText = null;
    target.mDateText = null;
    target.mRightMenu = null;
    target.mPagerRg = null;
    target.mPager = null;
    target.mPieCheck = null;
    target.mBarCheck = null;
    target.selectDate = null;
    target.mNext = null;
    target.loadingLayout = null;

    // Listeners are removed because each anonymous listener captures the activity; leaving them on
    // the views would keep it reachable after unbind.
    returnView.setOnClickListener(null);
    returnView = null;
    rightMenuView.setOnClickListener(null);
    rightMenuView = null;
    selectDateView.setOnClickListener(null);
    selectDateView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
