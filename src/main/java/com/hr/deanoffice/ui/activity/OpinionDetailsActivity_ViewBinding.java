/*
 * Binds the opinion details screen's title bar and content text view from a root view, and clears
 * both fields again in unbind. No click handlers are attached here.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.parent.view.TitleBarView;
import com.hr.deanoffice.R;

public class OpinionDetailsActivity_ViewBinding implements Unbinder {
  private OpinionDetailsActivity target;

  public OpinionDetailsActivity_ViewBinding(OpinionDetailsActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mOpinTExt = Utils.findRequiredViewAsType(source, R.id.tv_opin_content, "field 'mOpinTExt'", TextView.class);
  }

  @Override
  public void unbind() {
    OpinionDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mOpinTExt = null;
  }
}
