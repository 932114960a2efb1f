/*
 * Wires XOMedicalHistoryActivity to its layout through ButterKnife. The constructor resolves the
 * status views and the sixteen text views into the activity's fields. It also attaches debounced
 * click handlers to tv_error and fanhui_iv, and both forward to the activity's onClick. unbind
 * reverses this by nulling the fields and detaching both handlers. After unbind, the activity's
 * fields read null, which its status helpers check for.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XOMedicalHistoryActivity_ViewBinding implements Unbinder {
  private XOMedicalHistoryActivity target;
  /**
   * errorView and backView keep the clickable views so that unbind can remove their listeners;
   * fanhui_iv has no field on the activity to reach it through.
   */
  private View errorView;
  private View backView;

  public XOMedicalHistoryActivity_ViewBinding(final XOMedicalHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // tv_error is looked up once as a plain View and then cast, because the same view both fills
    // tvError and receives a click handler. The description text names both uses for the failure
    // message.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClick'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    this.errorView = view;
    // DebouncingOnClickListener ignores further clicks until the previous click has been handled
    // on the main thread, so a quick double tap on tv_error does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    target.tvSeven = Utils.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", TextView.class);
    target.tvEight = Utils.findRequiredViewAsType(source, R.id.tv_eight, "field 'tvEight'", TextView.class);
    target.tvNine = Utils.findRequiredViewAsType(source, R.id.tv_nine, "field 'tvNine'", TextView.class);
    target.tvTen = Utils.findRequiredViewAsType(source, R.id.tv_ten, "field 'tvTen'", TextView.class);
    target.tvEleven = Utils.findRequiredViewAsType(source, R.id.tv_eleven, "field 'tvEleven'", TextView.class);
    target.tvTwelve = Utils.findRequiredViewAsType(source, R.id.tv_twelve, "field 'tvTwelve'", TextView.class);
    target.tvThirteen = Utils.findRequiredViewAsType(source, R.id.tv_thirteen, "field 'tvThirteen'", TextView.class);
    target.tvFourteen = Utils.findRequiredViewAsType(source, R.id.tv_fourteen, "field 'tvFourteen'", TextView.class);
    target.tvFifteen = Utils.findRequiredViewAsType(source, R.id.tv_fifteen, "field 'tvFifteen'", TextView.class);
    target.tvSixteen = Utils.findRequiredViewAsType(source, R.id.tv_sixteen, "field 'tvSixteen'", TextView.class);
    // fanhui_iv is looked up only to attach the back handler; no field receives it.
    view = Utils.findRequiredView(source, R.id.fanhui_iv, "method 'onClick'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XOMedicalHistoryActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
    target.ivEmpty = null;
    target.tvError = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvFive = null;
    target.tvSix = null;
    target.tvSeven = null;
    target.tvEight = null;
    target.tvNine = null;
    target.tvTen = null;
    target.tvEleven = null;
    target.tvTwelve = null;
    target.tvThirteen = null;
    target.tvFourteen = null;
    target.tvFifteen = null;
    target.tvSixteen = null;

    // Detaching the listeners removes their captured reference to the activity before the view
    // references are cleared.
    errorView.setOnClickListener(null);
    errorView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
