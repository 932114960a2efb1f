/*
 * Attaches XAddUsuallyTextActivity's edit field and clear icon, and sends taps on the back button,
 * clear icon and save text to onViewClicked through debouncing listeners. Back and save are not
 * fields on the activity, so their views are held here only so unbind can remove their listeners.
 * unbind nulls both fields, detaches all three listeners, and throws if it runs a second time.
 */
package com.hr.deanoffice.ui.xsmodule.xnfollow;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XAddUsuallyTextActivity_ViewBinding implements Unbinder {
  private XAddUsuallyTextActivity target;

  private View viewLlBack;

  private View viewTvSave;

  private View viewIvFive;

  @UiThread
  public XAddUsuallyTextActivity_ViewBinding(final XAddUsuallyTextActivity target,
      View source) {
    this.target = target;

    View view;
    target.etFive = Utils.findRequiredViewAsType(source, R.id.et_five, "field 'etFive'", EditText.class);
    // iv_five is both the clear-icon field and a click source, so it is cast after the required
    // lookup and also kept in viewIvFive.
    view = Utils.findRequiredView(source, R.id.iv_five, "field 'ivFive' and method 'onViewClicked'");
    target.ivFive = Utils.castView(view, R.id.iv_five, "field 'ivFive'", ImageView.class);
    viewIvFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, because llBack and tv_save are looked up for clicks
    // and not stored on the activity.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XAddUsuallyTextActivity target = this.target;
    // target doubles as the bound flag; once it is null, further unbind calls fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFive = null;
    target.ivFive = null;

    viewIvFive.setOnClickListener(null);
    viewIvFive = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
