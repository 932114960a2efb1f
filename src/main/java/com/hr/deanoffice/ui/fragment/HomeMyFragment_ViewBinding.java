/*
 * Connects the profile fragment's fields to views in its inflated layout by id. The constructor
 * looks up each view, stores it in the fragment's field, and gives the six clickable views
 * listeners that all call the fragment's onClick. unbind reverses this by nulling the fragment's
 * fields and detaching the listeners, so it must follow the constructor and may run only once.
 */
package com.hr.deanoffice.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class HomeMyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active; unbind sets it to null and uses that to reject a second
   * call.
   */
  private HomeMyFragment target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; logout, download and
   * certificate have no field in the fragment and are held only in this class.
   */
  private View avatarView;

  private View qrcodeView;

  private View nextView;

  private View logoutView;

  private View downloadView;

  private View certificateView;

  public HomeMyFragment_ViewBinding(final HomeMyFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws with the given description if the id is missing from
    // the layout, so a layout without one of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_my_avatar, "field 'ivMyAvatar' and method 'onClick'");
    target.ivMyAvatar = Utils.castView(view, R.id.iv_my_avatar, "field 'ivMyAvatar'", ImageView.class);
    avatarView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been released, which guards against double taps. Every listener forwards the view, and
    // the fragment switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHomeAccount = Utils.findRequiredViewAsType(source, R.id.tv_home_account, "field 'tvHomeAccount'", TextView.class);
    target.tvHomeDepartement = Utils.findRequiredViewAsType(source, R.id.tv_home_departement, "field 'tvHomeDepartement'", TextView.class);
    target.tvHomeJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_job_title, "field 'tvHomeJobTitle'", TextView.class);
    target.tv_mini_home_tel = Utils.findRequiredViewAsType(source, R.id.tv_mini_home_tel, "field 'tv_mini_home_tel'", TextView.class);
    target.tvHomeTel = Utils.findRequiredViewAsType(source, R.id.tv_home_tel, "field 'tvHomeTel'", TextView.class);
    target.tvHomeNum = Utils.findRequiredViewAsType(source, R.id.tv_home_num, "field 'tvHomeNum'", TextView.class);
    target.tvHomeEmail = Utils.findRequiredViewAsType(source, R.id.tv_home_email, "field 'tvHomeEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlHomeQrcode, "field 'rlHomeQrcode' and method 'onClick'");
    target.rlHomeQrcode = Utils.castView(view, R.id.rlHomeQrcode, "field 'rlHomeQrcode'", ImageView.class);
    qrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHomeNext, "field 'rlHomeNext' and method 'onClick'");
    target.rlHomeNext = Utils.castView(view, R.id.rlHomeNext, "field 'rlHomeNext'", RelativeLayout.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View with no cast, since the fragment only toggles its visibility.
    target.updateapp_red_view = Utils.findRequiredView(source, R.id.updateapp_red_view, "field 'updateapp_red_view'");
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_download, "method 'onClick'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_certificate, "method 'onClick'");
    certificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because the target is cleared first. Nulling
   * the fragment's view fields and removing the six listeners leaves neither side holding the
   * other's views.
   */
  @Override
  public void unbind() {
    HomeMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyAvatar = null;
    target.tvName = null;
    target.tvHomeAccount = null;
    target.tvHomeDepartement = null;
    target.tvHomeJobTitle = null;
    target.tv_mini_home_tel = null;
    target.tvHomeTel = null;
    target.tvHomeNum = null;
    target.tvHomeEmail = null;
    target.rlHomeQrcode = null;
    target.rlHomeNext = null;
    target.updateapp_red_view = null;
    target.swip = null;
    target.rlRoot = null;
    target.imgLogo = null;

    avatarView.setOnClickListener(null);
    avatarView = null;
    qrcodeView.setOnClickListener(null);
    qrcodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    certificateView.setOnClickListener(null);
    certificateView = null;
  }
}
