/*
 * Connects the remove-members screen's views to its fields and sends taps on the finish icon and
 * the confirm button to its onClick(View). Each lookup fails if the id is missing from the layout.
 * unbind can run once: it nulls the fields and removes both listeners.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class DeteleGroupNumActivity_ViewBinding implements Unbinder {
  private DeteleGroupNumActivity target;

  /**
   * These fields hold the two clickable views so that unbind can detach their listeners after the
   * target's fields are cleared.
   */
  private View viewFinish;
  private View viewResure;

  public DeteleGroupNumActivity_ViewBinding(final DeteleGroupNumActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mChoose_person_all = Utils.findRequiredViewAsType(source, R.id.mChoose_person_all, "field 'mChoose_person_all'", TextView.class);
    // This one view is both stored in a field and wired to onClick, so the description string
    // names both of them for the missing-view error.
    view = Utils.findRequiredView(source, R.id.mImageView_finish, "field 'mImageView_finish' and method 'onClick'");
    target.mImageView_finish = Utils.castView(view, R.id.mImageView_finish, "field 'mImageView_finish'", ImageView.class);
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtn_resure, "field 'mBtn_resure' and method 'onClick'");
    target.mBtn_resure = Utils.castView(view, R.id.mBtn_resure, "field 'mBtn_resure'", Button.class);
    viewResure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeteleGroupNumActivity target = this.target;
    // Clearing target first makes any second unbind call throw rather than touch the already-null
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mChoose_person_all = null;
    target.mImageView_finish = null;
    target.mBtn_resure = null;

    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewResure.setOnClickListener(null);
    viewResure = null;
  }
}
