/*
 * Attaches NotePadEditActivity to its layout by filling the two text fields and routing clicks on
 * the back and save views to the activity's onClick. unbind reverses this once and throws if it is
 * called again.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class NotePadEditActivity_ViewBinding implements Unbinder {
  private NotePadEditActivity target;

  /**
   * The back and save views are held only so unbind can detach their listeners; they fill no
   * activity field.
   */
  private View backView;

  private View saveView;

  public NotePadEditActivity_ViewBinding(NotePadEditActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either edit text is missing from source or is not an EditText.
    target.mNoteEdit = Utils.findRequiredViewAsType(source, R.id.et_note_add, "field 'mNoteEdit'", EditText.class);
    target.mTitleEdit = Utils.findRequiredViewAsType(source, R.id.et_note_add_title, "field 'mTitleEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NotePadEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoteEdit = null;
    target.mTitleEdit = null;

    // Detaching the listeners stops later clicks from calling onClick on the unbound activity.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
