/*
 * Binds the QR view and the light label of HScanQRCodeToLoginActivity from a root view, sends
 * debounced label clicks to the activity's onClick, and reverses this on unbind. The QR view has
 * no listener, so only the label is stored for detaching. A second unbind throws
 * IllegalStateException.
 */
package com.hr.deanoffice.main.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.utils.qrcode.QRCodeView;

public class HScanQRCodeToLoginActivity_ViewBinding implements Unbinder {
  private HScanQRCodeToLoginActivity target;

  private View openCloseView;

  public HScanQRCodeToLoginActivity_ViewBinding(final HScanQRCodeToLoginActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when qr_code_view is missing or is not a QRCodeView, naming the field.
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.qr_code_view, "field 'mQRCodeView'", QRCodeView.class);
    view = Utils.findRequiredView(source, R.id.open_close_light, "field 'mOpenClose' and method 'onClick'");
    target.mOpenClose = Utils.castView(view, R.id.open_close_light, "field 'mOpenClose'", TextView.class);
    openCloseView = view;
    // Debouncing drops a repeat tap in the same main-loop pass, so the flashlight is toggled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HScanQRCodeToLoginActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQRCodeView = null;
    target.mOpenClose = null;

    // Detaching the label's listener removes its reference to the activity.
    openCloseView.setOnClickListener(null);
    openCloseView = null;
  }
}
