/*
 * Connects CreateGroupRoomActivity's view fields to the views with matching ids in the given root
 * view. Clicks on four of those views go to the activity's single onClick(View) handler, so that
 * handler must tell them apart by view id. The constructor finds each required view and casts it
 * to the field's type. It keeps the four clickable views in private fields so unbind can later
 * detach their listeners. unbind clears the activity's fields and those listeners, and a second
 * call throws.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.TitleBarView;
import com.hr.deanoffice.utils.CircularImage;

public class CreateGroupRoomActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private CreateGroupRoomActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the other private View
   * fields below.
   */
  private View viewFinCreate;

  private View viewClearGroupNumber;

  private View viewAddGroupNumber;

  private View viewCircularImage;

  public CreateGroupRoomActivity_ViewBinding(final CreateGroupRoomActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'titleBarView'", TitleBarView.class);
    // A single lookup feeds both the field and the click listener; if the id is missing from the
    // layout, the description string goes into the error that is thrown.
    view = Utils.findRequiredView(source, R.id.circularImage, "field 'circularImage' and method 'onClick'");
    target.circularImage = Utils.castView(view, R.id.circularImage, "field 'circularImage'", CircularImage.class);
    viewCircularImage = view;
    // ButterKnife's debouncing listener ignores quick repeat clicks, and every one of these
    // listeners forwards the tapped view to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editText_GroupName = Utils.findRequiredViewAsType(source, R.id.edit_groupName, "field 'editText_GroupName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_fin_create, "field 'btn_fin_create' and method 'onClick'");
    target.btn_fin_create = Utils.castView(view, R.id.btn_fin_create, "field 'btn_fin_create'", Button.class);
    viewFinCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txt_number = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txt_number'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clear_group_number, "field 'clear_group_number' and method 'onClick'");
    target.clear_group_number = Utils.castView(view, R.id.clear_group_number, "field 'clear_group_number'", ImageView.class);
    viewClearGroupNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_group_number, "field 'add_group_number' and method 'onClick'");
    target.add_group_number = Utils.castView(view, R.id.add_group_number, "field 'add_group_number'", ImageView.class);
    viewAddGroupNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateGroupRoomActivity target = this.target;
    // Reading and nulling target first means a second unbind fails immediately instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.circularImage = null;
    target.editText_GroupName = null;
    target.btn_fin_create = null;
    target.txt_number = null;
    target.recyclerView = null;
    target.clear_group_number = null;
    target.add_group_number = null;

    // Removing the listeners drops the anonymous listeners' references to the activity once it is
    // unbound.
    viewCircularImage.setOnClickListener(null);
    viewCircularImage = null;
    viewFinCreate.setOnClickListener(null);
    viewFinCreate = null;
    viewClearGroupNumber.setOnClickListener(null);
    viewClearGroupNumber = null;
    viewAddGroupNumber.setOnClickListener(null);
    viewAddGroupNumber = null;
  }
}
