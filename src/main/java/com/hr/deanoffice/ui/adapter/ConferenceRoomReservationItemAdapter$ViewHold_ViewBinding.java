/*
 * Attaches the single text view of a ConferenceRoomReservationItemAdapter.ViewHold by its id and
 * nulls it in unbind.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ConferenceRoomReservationItemAdapter$ViewHold_ViewBinding implements Unbinder {
  private ConferenceRoomReservationItemAdapter.ViewHold target;

  @UiThread
  public ConferenceRoomReservationItemAdapter$ViewHold_ViewBinding(
      ConferenceRoomReservationItemAdapter.ViewHold target, View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or that view is not a TextView.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConferenceRoomReservationItemAdapter.ViewHold target = this.target;
    // Only the first unbind succeeds; later calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
