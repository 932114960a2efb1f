/*
 * Connects HWebActivity's back icon, title text and web view to views under a root view, sends
 * back-icon clicks to the activity's no-argument onClick, and removes these links on unbind. Only
 * the back icon has a listener, so it is the only view stored for detaching later.
 */
package com.hr.deanoffice.main.global.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.main.hrkit.custom.HRWebView;

public class HWebActivity_ViewBinding implements Unbinder {
  private HWebActivity target;

  private View imgBackView;

  public HWebActivity_ViewBinding(final HWebActivity target, View source) {
    this.target = target;

    View view;
    // Throws when img_back is missing or is not an ImageView, naming the field and the method it
    // was needed for.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Debouncing ignores a second tap in the same main-loop pass, so finish is requested once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick takes no arguments, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The web view is cast to the app's HRWebView type, so the layout must use that class.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", HRWebView.class);
  }

  @Override
  public void unbind() {
    HWebActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.webView = null;

    // Removing the listener means the back icon no longer refers to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
