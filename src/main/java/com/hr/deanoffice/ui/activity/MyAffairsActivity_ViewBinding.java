/*
 * Binds three required views into MyAffairsActivity: the fl_back container, the ll layout and the
 * tv_error_layout text. The constructor fails immediately if any id is missing or has a different
 * type. There are no listeners, so unbind only nulls the three fields and throws if called again.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class MyAffairsActivity_ViewBinding implements Unbinder {
  private MyAffairsActivity target;

  public MyAffairsActivity_ViewBinding(MyAffairsActivity target, View source) {
    this.target = target;

    target.mFlBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'mFlBack'", FrameLayout.class);
    // Bound by id ll with the declared LinearLayout type; any other view type at that id throws
    // here.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // tv_error_layout must be a TextView in the layout; otherwise the typed lookup throws.
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.tv_error_layout, "field 'mErrorLayout'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAffairsActivity target = this.target;
    // target being null means the bindings were already cleared, so this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlBack = null;
    target.ll = null;
    target.mErrorLayout = null;
  }
}
