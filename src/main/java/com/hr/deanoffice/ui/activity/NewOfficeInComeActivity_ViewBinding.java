/*
 * Connects the views of the activity's layout to fields on a NewOfficeInComeActivity and sends
 * clicks from eight of those views to its single onClick method. The constructor looks up every id
 * under the given root view, casts each to its field type and attaches a debouncing listener where
 * a click handler is bound. It keeps its own references to the eight clickable views so that
 * unbind can detach their listeners after the activity's fields have been cleared. The constructor
 * runs once per binding and unbind may run only once; a second unbind throws.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.ClearEditText;

/**
 * Holds the binding between one activity instance and its views until unbind is called.
 */
public class NewOfficeInComeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, so it also records whether unbind has already
   * run.
   */
  private NewOfficeInComeActivity target;

  /**
   * This and the following View fields hold only the clickable views, so unbind can remove their
   * listeners without reading the activity's fields, which it nulls first.
   */
  private View returnView;

  private View rightMenuView;

  private View selectDateView;

  private View lastView;

  private View nextView;

  private View selectDeptView;

  private View selectAllView;

  private View selectOkView;

  /**
   * Every lookup is required: if an id is missing under source or has the wrong type, the Utils
   * call throws and the constructor stops partway through.
   */
  public NewOfficeInComeActivity_ViewBinding(final NewOfficeInComeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field and method being bound and is used only in the
    // exception message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.return_img, "field 'mReturn' and method 'onClick'");
    target.mReturn = Utils.castView(view, R.id.return_img, "field 'mReturn'", ImageView.class);
    returnView = view;
    // The debouncing listener drops further clicks that follow too quickly after an accepted one,
    // so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same onClick, so the activity must tell the clicked view
        // apart by v, typically by its id.
        target.onClick(v);
      }
    });
    // Views with no click handler use the combined find-and-cast call and keep no separate
    // reference here, because unbind has no listener to remove from them.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'mDateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_header, "field 'mRightMenu' and method 'onClick'");
    target.mRightMenu = Utils.castView(view, R.id.search_header, "field 'mRightMenu'", TextView.class);
    rightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The radio group, the pager and the pie and bar radio buttons are only stored on the
    // activity; any switching between them is handled there.
    target.mPagerRg = Utils.findRequiredViewAsType(source, R.id.pager_rg, "field 'mPagerRg'", RadioGroup.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mPieCheck = Utils.findRequiredViewAsType(source, R.id.pie_check, "field 'mPieCheck'", RadioButton.class);
    target.mBarCheck = Utils.findRequiredViewAsType(source, R.id.bar_check, "field 'mBarCheck'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.select_date, "field 'selectDate' and method 'onClick'");
    target.selectDate = Utils.castView(view, R.id.select_date, "field 'selectDate'", LinearLayout.class);
    selectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_date, "field 'mLast' and method 'onClick'");
    target.mLast = Utils.castView(view, R.id.last_date, "field 'mLast'", ImageView.class);
    lastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_date, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.next_date, "field 'mNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_dept, "field 'mSelectDept' and method 'onClick'");
    target.mSelectDept = Utils.castView(view, R.id.select_dept, "field 'mSelectDept'", LinearLayout.class);
    selectDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, most views belong to the drawer layout and its right-hand menu panel: title,
    // image, list, empty-state layout and search controls.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'loadingLayout'", LinearLayout.class);
    target.main_drawer_layout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'main_drawer_layout'", DrawerLayout.class);
    target.menu_right = Utils.findRequiredViewAsType(source, R.id.menu_right, "field 'menu_right'", RelativeLayout.class);
    target.slide_title = Utils.findRequiredViewAsType(source, R.id.slide_title, "field 'slide_title'", RelativeLayout.class);
    target.slide_dept_img = Utils.findRequiredViewAsType(source, R.id.slide_dept_img, "field 'slide_dept_img'", ImageView.class);
    // select_all and select_ok are the two clickable views inside the drawer panel; both also go
    // to the shared onClick.
    view = Utils.findRequiredView(source, R.id.select_all, "field 'select_all' and method 'onClick'");
    target.select_all = Utils.castView(view, R.id.select_all, "field 'select_all'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.search_rl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'search_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.select_ok, "field 'select_ok' and method 'onClick'");
    target.select_ok = Utils.castView(view, R.id.select_ok, "field 'select_ok'", Button.class);
    selectOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.slide_listview = Utils.findRequiredViewAsType(source, R.id.slide_listview, "field 'slide_listview'", ListView.class);
    target.right_ment_ll_nodata = Utils.findRequiredViewAsType(source, R.id.right_ment_ll_nodata, "field 'right_ment_ll_nodata'", LinearLayout.class);
    target.mClearSearch = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'mClearSearch'", ClearEditText.class);
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'mSearchText'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before anything else, so a repeated
    // call fails at the check below instead of acting on a detached activity.
    NewOfficeInComeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field removes the activity's references to the views; code running in the
    // activity after unbind will see null here.
    target.mReturn = null;
    target.mTitleText = null;
    target.mDateText = null;
    target.mRightMenu = null;
    target.mPagerRg = null;
    target.mPager = null;
    target.mPieCheck = null;
    target.mBarCheck = null;
    target.selectDate = null;
    target.mLast = null;
    target.mNext = null;
    target.mSelectDept = null;
    target.loadingLayout = null;
    target.main_drawer_layout = null;
    target.menu_right = null;
    target.slide_title = null;
    target.slide_dept_img = null;
    target.select_all = null;
    target.search_rl = null;
    target.select_ok = null;
    target.slide_listview = null;
    target.right_ment_ll_nodata = null;
    target.mClearSearch = null;
    target.mSearchText = null;

    // Each listener is removed because it captures the activity, so a view left attached to it
    // would keep the activity reachable after unbind.
    returnView.setOnClickListener(null);
    returnView = null;
    rightMenuView.setOnClickListener(null);
    rightMenuView = null;
    selectDateView.setOnClickListener(null);
    selectDateView = null;
    lastView.setOnClickListener(null);
    lastView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    selectDeptView.setOnClickListener(null);
    selectDeptView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    selectOkView.setOnClickListener(null);
    selectOkView = null;
  }
}
