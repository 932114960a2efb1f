/*
 * Fills the three view fields of a NewWorkDragGridAdapter1.ViewHolder from its item view, then
 * clears them again. The constructor binds once, and unbind may run only once after that; a second
 * call throws.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.deanoffice.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewWorkDragGridAdapter1$ViewHolder_ViewBinding implements Unbinder {
  private NewWorkDragGridAdapter1.ViewHolder target;

  public NewWorkDragGridAdapter1$ViewHolder_ViewBinding(NewWorkDragGridAdapter1.ViewHolder target,
      View source) {
    this.target = target;

    // A view that is missing from the layout, or is of the wrong type, makes the lookup fail with
    // the quoted field name in the message.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.deleteImage = Utils.findRequiredViewAsType(source, R.id.deleteImage, "field 'deleteImage'", ImageView.class);
    target.itemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemText'", TextView.class);
  }

  @Override
  public void unbind() {
    NewWorkDragGridAdapter1.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.deleteImage = null;
    target.itemText = null;
  }
}
