/*
 * Binds the four views of a work-menu group row to the holder's fields by id and casts each to its
 * field type. It also clears those fields again on unbind.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class NewWorkCommonAdapter1$ViewHolder_ViewBinding implements Unbinder {
  private NewWorkCommonAdapter1.ViewHolder target;

  public NewWorkCommonAdapter1$ViewHolder_ViewBinding(NewWorkCommonAdapter1.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result, failing if the view is missing
    // or has another type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.workAdd = Utils.findRequiredViewAsType(source, R.id.work_add, "field 'workAdd'", ImageView.class);
    target.workSort = Utils.findRequiredViewAsType(source, R.id.work_sort, "field 'workSort'", ImageView.class);
    target.workGridView = Utils.findRequiredViewAsType(source, R.id.work_grid_view, "field 'workGridView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewWorkCommonAdapter1.ViewHolder target = this.target;
    // A second unbind is rejected, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first makes the null check above catch any later unbind.
    this.target = null;

    target.name = null;
    target.workAdd = null;
    target.workSort = null;
    target.workGridView = null;
  }
}
