/*
 * Binds the single text view of a second-level row to the holder by id, throwing if it is missing
 * or not a TextView, and clears it on unbind.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class FloorSecondViewHolder_ViewBinding implements Unbinder {
  private FloorSecondViewHolder holder;

  public FloorSecondViewHolder_ViewBinding(FloorSecondViewHolder holder, View source) {
    this.holder = holder;

    holder.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
  }

  @Override
  public void unbind() {
    FloorSecondViewHolder holder = this.holder;
    // Throws if called again after the holder has been released.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvSecond = null;
  }
}
