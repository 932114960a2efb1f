/*
 * Binds WebActivity's web view, containers, title and right-hand text to views by id and sends
 * taps on the return button to onViewClicked; unbind reverses both. The return button is bound
 * only for its click, so no activity field holds it and this class keeps the reference itself.
 */
package com.hr.deanoffice.ui.activity;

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

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View returnView;

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.bwv_toolbar_check, "field 'mWebView'", BridgeWebView.class);
    target.rootll = Utils.findRequiredViewAsType(source, R.id.rootll, "field 'rootll'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.rl, "field 'errorLayout'", RelativeLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'textTitle'", TextScrollUtil.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.return_iv, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no argument, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mWebView = null;
    target.rootll = null;
    target.errorLayout = null;
    target.textTitle = null;
    target.tvRight = null;

    returnView.setOnClickListener(null);
    returnView = null;
  }
}
