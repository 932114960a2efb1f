/*
 * Connects the file list screen's RecyclerView to its field and sends taps on the back view to
 * onClick(), with repeat taps debounced. unbind can run once; it clears the field and removes the
 * back listener.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class DisplayFileActivity_ViewBinding implements Unbinder {
  private DisplayFileActivity target;

  /**
   * The back view has no field in the activity, so it is kept only here, so that unbind can detach
   * its listener.
   */
  private View viewBack;

  public DisplayFileActivity_ViewBinding(final DisplayFileActivity target, View source) {
    this.target = target;

    View view;
    target.recView = Utils.findRequiredViewAsType(source, R.id.rec_view, "field 'recView'", RecyclerView.class);
    // The lookup fails with this description if the layout has no back view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DisplayFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
