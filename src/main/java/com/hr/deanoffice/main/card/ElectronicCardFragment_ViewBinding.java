/*
 * Connects ElectronicCardFragment's view fields to the inflated layout and detaches them again.
 * The constructor finds each view by id in source, casts it to the field's type and assigns it to
 * target. It fails with a message naming the field when a view is missing or of another type.
 * tv_qr_hud_look also gets a click listener that forwards to target.onClick, and unbind nulls
 * every field, removes that listener and may run only once per binding.
 */
package com.hr.deanoffice.main.card;

import android.view.View;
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
import com.hr.deanoffice.main.hrkit.custom.HRWebContentView;

public class ElectronicCardFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind clears it to null, which marks the binding as used up.
   */
  private ElectronicCardFragment target;

  /**
   * Kept apart from the fragment field so that unbind can still remove the click listener after
   * the fragment's fields are nulled.
   */
  private View viewQrHudLook;

  /**
   * Must run on an already inflated layout, since every lookup here is required.
   */
  public ElectronicCardFragment_ViewBinding(final ElectronicCardFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.imgQrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'imgQrcode'", ImageView.class);
    target.tvQrState = Utils.findRequiredViewAsType(source, R.id.tv_qr_state, "field 'tvQrState'", TextView.class);
    target.tvTimeNow = Utils.findRequiredViewAsType(source, R.id.tv_time_now, "field 'tvTimeNow'", TextClock.class);
    target.tvTimeCheckLeft = Utils.findRequiredViewAsType(source, R.id.tv_time_check_left, "field 'tvTimeCheckLeft'", TextView.class);
    target.tvTimeLeftHud = Utils.findRequiredViewAsType(source, R.id.tv_time_left_hud, "field 'tvTimeLeftHud'", TextView.class);
    target.tvTimeCheck = Utils.findRequiredViewAsType(source, R.id.tv_time_check, "field 'tvTimeCheck'", TextView.class);
    target.tvVaccination = Utils.findRequiredViewAsType(source, R.id.tv_Vaccination, "field 'tvVaccination'", TextView.class);
    target.tvQrHud = Utils.findRequiredViewAsType(source, R.id.tv_qr_hud, "field 'tvQrHud'", TextView.class);
    // This view backs both a field and a click method, so it is found untyped, cast afterwards and
    // kept in viewQrHudLook.
    view = Utils.findRequiredView(source, R.id.tv_qr_hud_look, "field 'tvQrHudLook' and method 'onClick'");
    target.tvQrHudLook = Utils.castView(view, R.id.tv_qr_hud_look, "field 'tvQrHudLook'", TextView.class);
    viewQrHudLook = view;
    // The debouncing listener drops rapid repeat clicks before calling the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rlQrHud = Utils.findRequiredViewAsType(source, R.id.rl_qr_hud, "field 'rlQrHud'", RelativeLayout.class);
    target.llCheckYin = Utils.findRequiredViewAsType(source, R.id.ll_check_yin, "field 'llCheckYin'", LinearLayout.class);
    target.tvCheckYang = Utils.findRequiredViewAsType(source, R.id.tv_check_yang, "field 'tvCheckYang'", TextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llCheckDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_check_data_root, "field 'llCheckDataRoot'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", HRWebContentView.class);
    target.tvCheckYin = Utils.findRequiredViewAsType(source, R.id.tv_check_yin, "field 'tvCheckYin'", TextView.class);
  }

  @Override
  public void unbind() {
    ElectronicCardFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the fragment object lives on.
    target.swipeRefreshLayout = null;
    target.imgLogo = null;
    target.imgIcon = null;
    target.tvName = null;
    target.tvDeptName = null;
    target.tvPost = null;
    target.tvUserId = null;
    target.imgQrcode = null;
    target.tvQrState = null;
    target.tvTimeNow = null;
    target.tvTimeCheckLeft = null;
    target.tvTimeLeftHud = null;
    target.tvTimeCheck = null;
    target.tvVaccination = null;
    target.tvQrHud = null;
    target.tvQrHudLook = null;
    target.rlQrHud = null;
    target.llCheckYin = null;
    target.tvCheckYang = null;
    target.llCheck = null;
    target.tvNoData = null;
    target.llCheckDataRoot = null;
    target.webView = null;
    target.tvCheckYin = null;

    // Removing the listener stops the view from holding a reference back to the fragment.
    viewQrHudLook.setOnClickListener(null);
    viewQrHudLook = null;
  }
}
