/*
 * Connects an AtHospitalPersonTimeActivity to its layout by finding each required view by id and
 * assigning it to a field of the activity. It also attaches debounced click listeners to five
 * views, and all five forward the clicked view to the activity's onClick. Four of those views are
 * also fields, while image_last is only a click target. unbind clears the fields and the
 * listeners, and it may run only once.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class AtHospitalPersonTimeActivity_ViewBinding implements Unbinder {
  private AtHospitalPersonTimeActivity target;

  /**
   * These five references exist only so that unbind can detach each listener later.
   */
  private View returnView;

  private View rightMenuView;

  private View selectDateView;

  private View nextView;

  private View actionView;

  @UiThread
  public AtHospitalPersonTimeActivity_ViewBinding(final AtHospitalPersonTimeActivity target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, one findRequiredView call gets the view.
    // castView checks its type for the field, and the same instance then gets the listener.
    view = Utils.findRequiredView(source, R.id.mReturn, "field 'mReturn' and method 'onClick'");
    target.mReturn = Utils.castView(view, R.id.mReturn, "field 'mReturn'", ImageView.class);
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same onClick and pass the clicked view.
        target.onClick(v);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.mTitleText, "field 'mTitleText'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'mDateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_menu, "field 'mRightMenu' and method 'onClick'");
    target.mRightMenu = Utils.castView(view, R.id.right_menu, "field 'mRightMenu'", TextView.class);
    rightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.yard = Utils.findRequiredViewAsType(source, R.id.yard, "field 'yard'", RecyclerView.class);
    target.mTopNoData = Utils.findRequiredViewAsType(source, R.id.top_no_data, "field 'mTopNoData'", TextView.class);
    target.nurse = Utils.findRequiredViewAsType(source, R.id.nurse, "field 'nurse'", RecyclerView.class);
    // The activity sees the field name, which here differs from the layout id; the same holds for
    // loadingLayout.
    target.totalCountText = Utils.findRequiredViewAsType(source, R.id.tou, "field 'totalCountText'", TextView.class);
    target.mBotNoData = Utils.findRequiredViewAsType(source, R.id.bot_no_data, "field 'mBotNoData'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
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
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'loadingLayout'", LinearLayout.class);
    // image_last gets a listener but no field, so actionView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.image_last, "method 'onClick'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AtHospitalPersonTimeActivity target = this.target;
    // Nulling target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturn = null;
    target.mTitleText = null;
    target.mDateText = null;
    target.mRightMenu = null;
    target.yard = null;
    target.mTopNoData = null;
    target.nurse = null;
    target.totalCountText = null;
    target.mBotNoData = null;
    target.scrollView = null;
    target.selectDate = null;
    target.mNext = null;
    target.loadingLayout = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // callbacks into the activity.
    returnView.setOnClickListener(null);
    returnView = null;
    rightMenuView.setOnClickListener(null);
    rightMenuView = null;
    selectDateView.setOnClickListener(null);
    selectDateView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
