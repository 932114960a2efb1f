/*
 * Finds the title, image, time and unread-marker views of an information row by id and assigns
 * them to the holder, throwing if any is missing or of the wrong class. unbind nulls those fields
 * and refuses a second call.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class GetInformationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GetInformationAdapter.ViewHolder holder;

  public GetInformationAdapter$ViewHolder_ViewBinding(GetInformationAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    holder.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", ImageView.class);
    holder.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // update_state is looked up as a plain View with no class check, since only its visibility is
    // set.
    holder.updateState = Utils.findRequiredView(source, R.id.update_state, "field 'updateState'");
  }

  @Override
  public void unbind() {
    GetInformationAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.nameTv = null;
    holder.rl = null;
    holder.timeTv = null;
    holder.updateState = null;
  }
}
