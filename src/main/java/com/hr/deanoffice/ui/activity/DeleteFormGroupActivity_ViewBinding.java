/*
 * Connects DeleteFormGroupActivity's title, list and confirm button to views by id, and sends
 * clicks on the confirm and cancel buttons to the activity's onClick. The cancel button is found
 * only to attach its click handler, so the activity has no field for it. Both clickable views are
 * kept here so unbind can detach their listeners. unbind clears the fields and listeners, and it
 * throws if called a second time.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class DeleteFormGroupActivity_ViewBinding implements Unbinder {
  private DeleteFormGroupActivity target;

  private View viewBtnTrue;

  private View viewBtnCancel;

  public DeleteFormGroupActivity_ViewBinding(final DeleteFormGroupActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_true, "field 'btn_true' and method 'onClick'");
    target.btn_true = Utils.castView(view, R.id.btn_true, "field 'btn_true'", Button.class);
    viewBtnTrue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method because there is no field for this view.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeleteFormGroupActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.btn_true = null;

    viewBtnTrue.setOnClickListener(null);
    viewBtnTrue = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
