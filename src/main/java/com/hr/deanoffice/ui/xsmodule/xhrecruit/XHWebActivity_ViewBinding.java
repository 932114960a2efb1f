/*
 * Binds the web activity's views from a source view into its fields, attaches click listeners to
 * two views, and undoes all of it in unbind. The constructor looks up each required view by id and
 * assigns it to the activity. unbind clears those fields and detaches both listeners. It can run
 * only once, because a second call throws.
 */
package com.hr.deanoffice.ui.xsmodule.xhrecruit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.utils.TextScrollUtil;
import com.hr.deanoffice.utils.jsbridge.BridgeWebView;

/**
 * Binds the web screen's views. The back icon and the doctor-team button (iv_help) share one
 * onViewClicked handler, which gets the clicked view so it can tell them apart.
 */
public class XHWebActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value here means the bindings are already cleared.
   */
  private XHWebActivity target;

  /**
   * Kept only so unbind can detach the listener from the back icon.
   */
  private View ivBackView;

  /**
   * Despite its name, this holds the iv_help view, and unbind detaches its listener.
   */
  private View llOperView;

  public XHWebActivity_ViewBinding(final XHWebActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", BridgeWebView.class);
    target.rootll = Utils.findRequiredViewAsType(source, R.id.autoll, "field 'rootll'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rl'", RelativeLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextScrollUtil.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // findRequiredView throws if the layout lacks this id; the description string appears in that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener ignores rapid repeat taps, so the activity's handler is not run
    // twice for one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
    llOperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XHWebActivity target = this.target;
    // A second unbind throws instead of returning quietly, which exposes double-release bugs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.rootll = null;
    target.rl = null;
    target.textTitle = null;
    target.tvRight = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llOperView.setOnClickListener(null);
    llOperView = null;
  }
}
