/*
 * Binds the settings screen's views to fields on a MySettingActivity and routes their clicks to
 * it. The constructor looks up each view by resource id in the given root view, stores the typed
 * view in the activity's fields, and attaches a debouncing click listener that calls the
 * activity's single onClick with the clicked view. Each clickable view is also kept in a private
 * field here so that unbind can later remove its listener. The constructor must run once before
 * unbind, and unbind may run only once; a second call throws IllegalStateException.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

/**
 * Implements Unbinder so the owner can release every view reference through one unbind call,
 * usually when the activity is torn down.
 */
public class MySettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * released, which is what makes a repeated unbind fail.
   */
  private MySettingActivity target;

  /**
   * This and the following View fields exist only so unbind can detach each click listener; they
   * are not read anywhere else in this class.
   */
  private View personalMsgSoundView;

  private View personalMsgZhendongView;

  private View personalOfficePhoneView;

  private View personalCellphoneView;

  private View personalEmailView;

  private View personalSmallphoneView;

  private View clearView;

  private View imgBackView;

  private View centerView;

  private View cancelView;

  private View updateappLayoutView;

  private View securityLayoutView;

  private View helpLayoutView;

  private View exitLxView;

  private View edLoginOutView;

  private View posswordModifView;

  public MySettingActivity_ViewBinding(MySettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is not in the layout, quoting this
    // description, so a layout change surfaces at bind time rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.setting_notification_msg_sound, "field 'personalMsgSound' and method 'onClick'");
    // castView checks that the found view is a ToggleButton and fails with the quoted field name
    // if it is not.
    target.personalMsgSound = Utils.castView(view, R.id.setting_notification_msg_sound, "field 'personalMsgSound'", ToggleButton.class);
    personalMsgSoundView = view;
    // Every listener here forwards to the same onClick, so the activity can tell the sources apart
    // only by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the captured constructor parameter rather than this.target, so the listener keeps
        // the activity reachable until it is removed from the view.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_notification_msg_zhendong, "field 'personalMsgZhendong' and method 'onClick'");
    target.personalMsgZhendong = Utils.castView(view, R.id.setting_notification_msg_zhendong, "field 'personalMsgZhendong'", ToggleButton.class);
    personalMsgZhendongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_office_phone, "field 'personalOfficePhone' and method 'onClick'");
    target.personalOfficePhone = Utils.castView(view, R.id.personal_office_phone, "field 'personalOfficePhone'", ToggleButton.class);
    personalOfficePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_cellphone, "field 'personalCellphone' and method 'onClick'");
    target.personalCellphone = Utils.castView(view, R.id.personal_cellphone, "field 'personalCellphone'", ToggleButton.class);
    personalCellphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_email, "field 'personalEmail' and method 'onClick'");
    target.personalEmail = Utils.castView(view, R.id.personal_email, "field 'personalEmail'", ToggleButton.class);
    personalEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The activity field is named personal_smallphone while the view is kept in
    // personalSmallphoneView; both refer to R.id.personal_smallphone.
    view = Utils.findRequiredView(source, R.id.personal_smallphone, "field 'personal_smallphone' and method 'onClick'");
    target.personal_smallphone = Utils.castView(view, R.id.personal_smallphone, "field 'personal_smallphone'", ToggleButton.class);
    personalSmallphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound as a plain View with no cast and no click listener, so any View subclass in the layout
    // is accepted.
    target.updateapp_red_two = Utils.findRequiredView(source, R.id.updateapp_red_two, "field 'updateapp_red_two'");
    // Looked up under R.id.rl_update_app but cast to TextView, so that id must name a TextView or
    // binding throws.
    target.appcodeName = Utils.findRequiredViewAsType(source, R.id.rl_update_app, "field 'appcodeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", RelativeLayout.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.cacheNum = Utils.findRequiredViewAsType(source, R.id.cachenum, "field 'cacheNum'", TextView.class);
    // From here on the views have a click listener but no activity field; unbind only detaches
    // them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.changepasswd, "method 'onClick'");
    // The names of these private fields do not follow their ids: centerView holds changepasswd,
    // cancelView holds setGuesture, and so on, so match them by the id in each lookup.
    centerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setGuesture, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setTextSize, "method 'onClick'");
    updateappLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_one, "method 'onClick'");
    securityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_update, "method 'onClick'");
    helpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
    exitLxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_two, "method 'onClick'");
    edLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_three, "method 'onClick'");
    posswordModifView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MySettingActivity target = this.target;
    // Guards against a second unbind, since the view fields below would already be null and
    // calling setOnClickListener on them would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call, even from inside this method, hits the guard above.
    this.target = null;

    // Nulls only the activity fields assigned in the constructor; click-only views never had one.
    target.personalMsgSound = null;
    target.personalMsgZhendong = null;
    target.personalOfficePhone = null;
    target.personalCellphone = null;
    target.personalEmail = null;
    target.personal_smallphone = null;
    target.updateapp_red_two = null;
    target.appcodeName = null;
    target.clear = null;
    target.cacheNum = null;

    // Removing each listener drops the listener's captured reference to the activity, which
    // clearing the fields alone would not do.
    personalMsgSoundView.setOnClickListener(null);
    personalMsgSoundView = null;
    personalMsgZhendongView.setOnClickListener(null);
    personalMsgZhendongView = null;
    personalOfficePhoneView.setOnClickListener(null);
    personalOfficePhoneView = null;
    personalCellphoneView.setOnClickListener(null);
    personalCellphoneView = null;
    personalEmailView.setOnClickListener(null);
    personalEmailView = null;
    personalSmallphoneView.setOnClickListener(null);
    personalSmallphoneView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    centerView.setOnClickListener(null);
    centerView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    updateappLayoutView.setOnClickListener(null);
    updateappLayoutView = null;
    securityLayoutView.setOnClickListener(null);
    securityLayoutView = null;
    helpLayoutView.setOnClickListener(null);
    helpLayoutView = null;
    exitLxView.setOnClickListener(null);
    exitLxView = null;
    edLoginOutView.setOnClickListener(null);
    edLoginOutView = null;
    posswordModifView.setOnClickListener(null);
    posswordModifView = null;
  }
}
