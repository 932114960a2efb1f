/*
 * Binds the bundle web screen's title, right button, bridge web view, error layout and progress
 * bar into the activity, and forwards clicks on the back view to its onClick. unbind, called once
 * after construction, clears these fields and the listener.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.utils.TextScrollUtil;
import com.hr.deanoffice.utils.jsbridge.BridgeWebView;

public class XSBundleWebActivity_ViewBinding implements Unbinder {
  private XSBundleWebActivity target;

  private View backView;

  /**
   * Each required lookup throws if its id is missing or the view has another type, so the layout
   * must contain all six ids.
   */
  public XSBundleWebActivity_ViewBinding(final XSBundleWebActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextScrollUtil.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", BridgeWebView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores a click arriving before the previous one is handled, so a
    // quick double tap reaches handleBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    XSBundleWebActivity target = this.target;
    // Nulling target first makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.tvRight = null;
    target.mWebView = null;
    target.rl = null;
    target.progressBar = null;

    // Removing the listener releases the view's hold on the activity through the anonymous
    // listener class.
    backView.setOnClickListener(null);
    backView = null;
  }
}
