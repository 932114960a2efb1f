/*
 * Links a signature row holder's tv and iv fields to the TextView and ImageView in the item view,
 * and nulls both on unbind.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ElectronicSignatureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ElectronicSignatureAdapter.ViewHolder target;

  @UiThread
  public ElectronicSignatureAdapter$ViewHolder_ViewBinding(
      ElectronicSignatureAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the item view or the view found is of another
    // type.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ElectronicSignatureAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.iv = null;
  }
}
