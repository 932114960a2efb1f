/*
 * Connects HScanQRActivity's fields and click handler to views under a root view, and removes the
 * links on unbind. For each id the constructor finds the required view and casts it to the field's
 * type. The return icon and the light label also get a debouncing listener that calls the
 * activity's onClick. The two clickable views are stored so unbind can detach their listeners, and
 * a second unbind throws IllegalStateException.
 */
package com.hr.deanoffice.main.global.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class HScanQRActivity_ViewBinding implements Unbinder {
  private HScanQRActivity target;

  private View imgReturnView;

  private View openCloseLightView;

  public HScanQRActivity_ViewBinding(final HScanQRActivity target, View source) {
    this.target = target;

    View view;
    // If img_return is missing, the error names the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'onClick'");
    target.imgReturn = Utils.castView(view, R.id.img_return, "field 'imgReturn'", ImageView.class);
    imgReturnView = view;
    // The debouncing listener drops clicks that follow another within one main-loop pass, so
    // onClick runs once for a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that are not clickable are found and cast in a single call, with no stored reference.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.dbvCustom = Utils.findRequiredViewAsType(source, R.id.dbv_custom, "field 'dbvCustom'", DecoratedBarcodeView.class);
    view = Utils.findRequiredView(source, R.id.open_close_light, "field 'openCloseLight' and method 'onClick'");
    target.openCloseLight = Utils.castView(view, R.id.open_close_light, "field 'openCloseLight'", TextView.class);
    openCloseLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target before the cleanup makes any later unbind call throw.
    HScanQRActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgReturn = null;
    target.titleText = null;
    target.dbvCustom = null;
    target.openCloseLight = null;

    // Detaching the listeners removes their hold on the activity.
    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
    openCloseLightView.setOnClickListener(null);
    openCloseLightView = null;
  }
}
