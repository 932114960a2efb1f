/*
 * Fills the fragment's annotated view fields from the inflated layout and sends clicks on the
 * error text to the fragment's onClick. unbind clears those fields and the listener, which is why
 * the fragment null-checks its views.
 */
package com.hr.deanoffice.ui.xsmodule.xhrecruit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;

public class XHSelfParticipateFragment_ViewBinding implements Unbinder {
  private XHSelfParticipateFragment target;

  private View viewTvError;

  public XHSelfParticipateFragment_ViewBinding(final XHSelfParticipateFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type.
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // The error text is looked up once and used both as a field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClick'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    // Kept so that unbind can remove the click listener.
    viewTvError = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    XHSelfParticipateFragment target = this.target;
    // Bindings can be cleared only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart = null;
    target.ry = null;
    target.fl = null;
    target.ivEmpty = null;
    target.tvError = null;

    viewTvError.setOnClickListener(null);
    viewTvError = null;
  }
}
