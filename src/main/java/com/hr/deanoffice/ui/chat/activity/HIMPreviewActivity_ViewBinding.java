package com.hr.deanoffice.ui.chat.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.ui.view.View.HackyViewPager;
import com.hr.deanoffice.R;

/**
 * Binds the viewpager, throwing if the layout lacks a HackyViewPager with that id. unbind clears it
 * and throws on a second call.
 */
public class HIMPreviewActivity_ViewBinding implements Unbinder {
  private HIMPreviewActivity target;

  public HIMPreviewActivity_ViewBinding(HIMPreviewActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", HackyViewPager.class);
  }

  @Override
  public void unbind() {
    HIMPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
  }
}
