/*
 * Connects the three views of a Calendar_Thing_Adapter.ViewHolder to its fields and clears them
 * again. ButterKnife.bind in the holder's constructor reaches this class by name, and its
 * constructor looks each view up by id in the inflated row.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class Calendar_Thing_Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Calendar_Thing_Adapter.ViewHolder target;

  public Calendar_Thing_Adapter$ViewHolder_ViewBinding(Calendar_Thing_Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and typed, so a row layout without this id, or with another view
    // class under it, fails here instead of leaving a null field.
    target.xc_title = Utils.findRequiredViewAsType(source, R.id.xc_title, "field 'xc_title'", TextView.class);
    target.xc_timestr = Utils.findRequiredViewAsType(source, R.id.xc_timestr, "field 'xc_timestr'", TextView.class);
    target.connect_line_icon = Utils.findRequiredViewAsType(source, R.id.connect_line_icon, "field 'connect_line_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    Calendar_Thing_Adapter.ViewHolder target = this.target;
    // Because this.target is nulled just below, a second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xc_title = null;
    target.xc_timestr = null;
    target.connect_line_icon = null;
  }
}
