/*
 * Copies the views of the VisitorActivity layout into the activity's fields and wires its two
 * clickable views to the activity's onClick. The constructor looks up each required view by id
 * inside the source view, casts it and stores it on the target. For btn_set and tv_qr_hud_look it
 * also keeps the raw View and attaches a click listener. unbind reverses all of this and may run
 * only once: target fields are nulled, and the two listeners are removed through the kept View
 * references.
 */
package com.hr.deanoffice.main.visitor;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

/**
 * Binding objects must be created after the layout is inflated, because every lookup is required
 * and fails on a missing id.
 */
public class VisitorActivity_ViewBinding implements Unbinder {
  private VisitorActivity target;

  /**
   * Only the two views that carry listeners are kept here, so that unbind can detach those
   * listeners after the target's fields are already null.
   */
  private View btnSetView;
  private View qrHudLookView;

  public VisitorActivity_ViewBinding(VisitorActivity target, View source) {
    // The target is stored so that unbind can clear its fields and can detect a second call by
    // finding this field already null.
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different class, and
    // the quoted description appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are found and cast in two steps so that the uncast View can be kept in
    // btnSetView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_set, "field 'btnSet' and method 'onClick'");
    target.btnSet = Utils.castView(view, R.id.btn_set, "field 'btnSet'", ImageButton.class);
    btnSetView = view;
    // The debouncing listener filters rapid repeated taps before forwarding the view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSubTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_sub_title1, "field 'tvSubTitle1'", TextView.class);
    target.tvSubTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_sub_title2, "field 'tvSubTitle2'", TextView.class);
    target.tvSubTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_sub_title3, "field 'tvSubTitle3'", TextView.class);
    target.imgQrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'imgQrcode'", ImageView.class);
    target.tvQrState = Utils.findRequiredViewAsType(source, R.id.tv_qr_state, "field 'tvQrState'", TextView.class);
    target.tvQrHud = Utils.findRequiredViewAsType(source, R.id.tv_qr_hud, "field 'tvQrHud'", TextView.class);
    // Both clickable views forward to the same target.onClick, so the activity has to tell them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_qr_hud_look, "field 'tvQrHudLook' and method 'onClick'");
    target.tvQrHudLook = Utils.castView(view, R.id.tv_qr_hud_look, "field 'tvQrHudLook'", TextView.class);
    qrHudLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlQrHud = Utils.findRequiredViewAsType(source, R.id.rl_qr_hud, "field 'rlQrHud'", RelativeLayout.class);
    target.tvTimeNow = Utils.findRequiredViewAsType(source, R.id.tv_time_now, "field 'tvTimeNow'", TextClock.class);
    target.tvTimeCheckLeft = Utils.findRequiredViewAsType(source, R.id.tv_time_check_left, "field 'tvTimeCheckLeft'", TextView.class);
    target.tvTimeLeftHud = Utils.findRequiredViewAsType(source, R.id.tv_time_left_hud, "field 'tvTimeLeftHud'", TextView.class);
    target.llCheckYin = Utils.findRequiredViewAsType(source, R.id.ll_check_in, "field 'llCheckYin'", LinearLayout.class);
    target.tvCheckYang = Utils.findRequiredViewAsType(source, R.id.tv_check_yang, "field 'tvCheckYang'", TextView.class);
    target.tvTimeCheck = Utils.findRequiredViewAsType(source, R.id.tv_time_check, "field 'tvTimeCheck'", TextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llCheckDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_check_data_root, "field 'llCheckDataRoot'", LinearLayout.class);
    target.tvVaccination = Utils.findRequiredViewAsType(source, R.id.tv_vaccination, "field 'tvVaccination'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvCheckYin = Utils.findRequiredViewAsType(source, R.id.tv_check_yin, "field 'tvCheckYin'", TextView.class);
  }

  @Override
  public void unbind() {
    VisitorActivity target = this.target;
    // Calling unbind a second time fails here instead of silently dereferencing already-cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the guard above trips on any later
    // call even if clearing fails partway.
    this.target = null;

    target.tvTitle = null;
    target.btnSet = null;
    target.imgIcon = null;
    target.tvName = null;
    target.tvSubTitle1 = null;
    target.tvSubTitle2 = null;
    target.tvSubTitle3 = null;
    target.imgQrcode = null;
    target.tvQrState = null;
    target.tvQrHud = null;
    target.tvQrHudLook = null;
    target.rlQrHud = null;
    target.tvTimeNow = null;
    target.tvTimeCheckLeft = null;
    target.tvTimeLeftHud = null;
    target.llCheckYin = null;
    target.tvCheckYang = null;
    target.tvTimeCheck = null;
    target.llCheck = null;
    target.tvNoData = null;
    target.llCheckDataRoot = null;
    target.tvVaccination = null;
    target.swipeRefreshLayout = null;
    target.tvCheckYin = null;

    // Removing the listeners drops the anonymous classes, which capture the activity, so the views
    // no longer hold on to it.
    btnSetView.setOnClickListener(null);
    btnSetView = null;
    qrHudLookView.setOnClickListener(null);
    qrHudLookView = null;
  }
}
