/*
 * Binds the Certifica title-bar arrow and title text into the activity's fields and sends
 * debounced clicks on the arrow to onViewClicked. unbind clears both fields and the listener, and
 * a second call throws.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class Certifica_ViewBinding implements Unbinder {
  private Certifica target;

  /**
   * Saved so that unbind can remove the click listener after the activity's field has been
   * cleared.
   */
  private View backView;

  public Certifica_ViewBinding(final Certifica target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used for both the typed field and the listener; a missing id
    // throws, and the quoted text names the member in that error.
    view = Utils.findRequiredView(source, R.id.mTitleBarIvBack, "field 'mTitleBarIvBack' and method 'onViewClicked'");
    target.mTitleBarIvBack = Utils.castView(view, R.id.mTitleBarIvBack, "field 'mTitleBarIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTitleBarCenterTV = Utils.findRequiredViewAsType(source, R.id.mTitleBarCenterTV, "field 'mTitleBarCenterTV'", TextView.class);
  }

  @Override
  public void unbind() {
    Certifica target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarIvBack = null;
    target.mTitleBarCenterTV = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
