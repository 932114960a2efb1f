/*
 * Attaches the time text view and nested RecyclerView of a
 * ConferenceRoomReservationAdapter.ViewHold by view id, and nulls both in unbind.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ConferenceRoomReservationAdapter$ViewHold_ViewBinding implements Unbinder {
  private ConferenceRoomReservationAdapter.ViewHold target;

  @UiThread
  public ConferenceRoomReservationAdapter$ViewHold_ViewBinding(
      ConferenceRoomReservationAdapter.ViewHold target, View source) {
    this.target = target;

    // Throws if the row layout lacks either id or holds another view class there.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConferenceRoomReservationAdapter.ViewHold target = this.target;
    // A repeated unbind throws because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.ry = null;
  }
}
