/*
 * Binds the template-detail screen's title, frame, empty image, error text and list to the
 * activity's fields. It also routes taps on the error text, back button and confirm button to the
 * activity's single onClick. The three clickable views are kept so that unbind can detach their
 * listeners as well as clear the fields.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XOQueryCFTemplateDetailActivity_ViewBinding implements Unbinder {
  private XOQueryCFTemplateDetailActivity target;

  private View errorView;
  private View backView;
  private View confirmView;

  public XOQueryCFTemplateDetailActivity_ViewBinding(final XOQueryCFTemplateDetailActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // The error text is both a field and a click target, so it is looked up once and then cast for
    // the field.
    View view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClick'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    errorView = view;
    // DebouncingOnClickListener passes taps on to onClick while filtering out rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Back and confirm are only click targets, so no field is set for them.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XOQueryCFTemplateDetailActivity target = this.target;
    // target is set to null first, so a repeated unbind throws here instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.fl = null;
    target.ivEmpty = null;
    target.tvError = null;
    target.rv = null;

    // Removing the listeners stops taps from reaching an activity whose fields are already null.
    errorView.setOnClickListener(null);
    errorView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
