/*
 * Looks up the divider, title and arrow views of a first-level row by id and stores them in the
 * holder, throwing on a missing or mistyped view; unbind clears them.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class FloorFirstViewHolder_ViewBinding implements Unbinder {
  private FloorFirstViewHolder holder;

  public FloorFirstViewHolder_ViewBinding(FloorFirstViewHolder holder, View source) {
    this.holder = holder;

    holder.viewDiv = Utils.findRequiredView(source, R.id.view_div, "field 'viewDiv'");
    holder.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    holder.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    FloorFirstViewHolder holder = this.holder;
    // Throws if unbind runs twice, because the first call drops the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.viewDiv = null;
    holder.tv = null;
    holder.ivImage = null;
  }
}
