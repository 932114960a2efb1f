/*
 * Assigns the fragment's PhotoView by id, throwing if the layout lacks one of that type. unbind
 * clears the field and throws when called a second time.
 */
package com.hr.deanoffice.ui.chat.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

import uk.co.senab.photoview.PhotoView;

public class HIMImageFragment_ViewBinding implements Unbinder {
  private HIMImageFragment target;

  public HIMImageFragment_ViewBinding(HIMImageFragment target, View source) {
    this.target = target;

    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.ivPreview, "field 'ivPreview'", PhotoView.class);
  }

  @Override
  public void unbind() {
    HIMImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPreview = null;
  }
}
