/*
 * Looks up the calendar screen's views by resource id and stores them in the CalendarActivity's
 * fields. Four of those views also get debounced click listeners that forward to the activity's
 * onClick. unbind reverses this by clearing the fields and listeners, and it may run only once per
 * binding.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.calendar.CalendarDateView;
import com.hr.deanoffice.ui.calendar.CalendarDateView2;

public class CalendarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value here also marks the binding as already cleared.
   */
  private CalendarActivity target;

  /**
   * The four saved views let unbind detach their listeners after the activity's own fields have
   * been set to null.
   */
  private View todayView;

  private View titleReturnView;

  private View btnLeftView;

  private View btnRightView;

  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text only names the member in that error.
    target.mCalendarDateView = Utils.findRequiredViewAsType(source, R.id.calendarDateView, "field 'mCalendarDateView'", CalendarDateView.class);
    target.mCalendarDateView2 = Utils.findRequiredViewAsType(source, R.id.calendarDateView2, "field 'mCalendarDateView2'", CalendarDateView2.class);
    // The view is looked up once as a plain View, so the same instance gets both the typed field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.today_text, "field 'today_text' and method 'onClick'");
    target.today_text = Utils.castView(view, R.id.today_text, "field 'today_text'", TextView.class);
    todayView = view;
    // All four listeners call the same onClick with the clicked view, so the activity has to tell
    // them apart by that view or its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.year_txt = Utils.findRequiredViewAsType(source, R.id.year_txt, "field 'year_txt'", TextView.class);
    target.mouth_text = Utils.findRequiredViewAsType(source, R.id.mouth_txt, "field 'mouth_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_image_return, "field 'title_image_return' and method 'onClick'");
    target.title_image_return = Utils.castView(view, R.id.title_image_return, "field 'title_image_return'", ImageView.class);
    titleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btn_left' and method 'onClick'");
    target.btn_left = Utils.castView(view, R.id.btn_left, "field 'btn_left'", ImageView.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onClick'");
    target.btn_right = Utils.castView(view, R.id.btn_right, "field 'btn_right'", ImageView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CalendarActivity target = this.target;
    // A second unbind call fails here instead of running into the cleared references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarDateView = null;
    target.mCalendarDateView2 = null;
    target.today_text = null;
    target.year_txt = null;
    target.mouth_text = null;
    target.title_image_return = null;
    target.btn_left = null;
    target.btn_right = null;
    target.mViewPager = null;

    // The listeners hold the activity through target, so removing them drops those references from
    // the views.
    todayView.setOnClickListener(null);
    todayView = null;
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
