// Generated code from Butter Knife. Do not modify!
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.hr.deanoffice.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the activity's views to its fields and routes taps on fl_back and tv_submit to
 * target.onClick. unbind reverses all of this and may run only once per binding.
 */
public class XOSelectBLTemplateActivity_ViewBinding implements Unbinder {
  private XOSelectBLTemplateActivity target;

  /**
   * Holds the fl_back view so that unbind can detach its listener. view7f090e77 does the same for
   * tv_submit.
   */
  private View view7f090314;

  private View view7f090e77;

  @UiThread
  public XOSelectBLTemplateActivity_ViewBinding(XOSelectBLTemplateActivity target) {
    // With no explicit root, the window's decor view is the source, so the ids are looked up
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XOSelectBLTemplateActivity_ViewBinding(final XOSelectBLTemplateActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, fails here with an exception that names the field,
    // so these views must exist in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvTen = Utils.findRequiredViewAsType(source, R.id.tv_ten, "field 'tvTen'", TextView.class);
    target.tvEleven = Utils.findRequiredViewAsType(source, R.id.tv_eleven, "field 'tvEleven'", TextView.class);
    target.tvTwelve = Utils.findRequiredViewAsType(source, R.id.tv_twelve, "field 'tvTwelve'", TextView.class);
    target.tvThirteen = Utils.findRequiredViewAsType(source, R.id.tv_thirteen, "field 'tvThirteen'", TextView.class);
    target.tvFourteen = Utils.findRequiredViewAsType(source, R.id.tv_fourteen, "field 'tvFourteen'", TextView.class);
    target.tvFifteen = Utils.findRequiredViewAsType(source, R.id.tv_fifteen, "field 'tvFifteen'", TextView.class);
    target.tvSixteen = Utils.findRequiredViewAsType(source, R.id.tv_sixteen, "field 'tvSixteen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view7f090314 = view;
    // The debouncing listener drops further taps that come before the main thread's next pass, so
    // a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both bound views call the same handler with the tapped view, so the handler can tell
        // them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view7f090e77 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XOSelectBLTemplateActivity target = this.target;
    // A second unbind throws an exception here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call fails at the guard above.
    this.target = null;

    // After unbind, every bound field of the activity is null, and code that runs later must not
    // use them.
    target.tvTitle = null;
    target.fl = null;
    target.ivEmpty = null;
    target.tvError = null;
    target.tvTen = null;
    target.tvEleven = null;
    target.tvTwelve = null;
    target.tvThirteen = null;
    target.tvFourteen = null;
    target.tvFifteen = null;
    target.tvSixteen = null;

    // Removing the listeners drops the closures that reference the activity, which lets the views
    // outlive it without holding it.
    view7f090314.setOnClickListener(null);
    view7f090314 = null;
    view7f090e77.setOnClickListener(null);
    view7f090e77 = null;
  }
}
