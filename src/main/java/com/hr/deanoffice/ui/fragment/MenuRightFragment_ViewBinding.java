/*
 * Wires up MenuRightFragment's views. It finds mSearchEt, casts it to ClearEditText and attaches a
 * TextWatcher whose onTextChanged forwards the new text to onTextChange, then finds mNoData. The
 * view and watcher are kept in fields so unbind can detach that same watcher; unbind nulls the
 * fragment's fields and throws IllegalStateException if the binding was already cleared.
 */
package com.hr.deanoffice.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.ClearEditText;

public class MenuRightFragment_ViewBinding implements Unbinder {
  private MenuRightFragment target;

  private View viewSearchEt;

  private TextWatcher viewSearchEtTextWatcher;

  public MenuRightFragment_ViewBinding(final MenuRightFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mSearchEt, "field 'mSearchEt' and method 'onTextChange'");
    target.mSearchEt = Utils.castView(view, R.id.mSearchEt, "field 'mSearchEt'", ClearEditText.class);
    viewSearchEt = view;
    // Only onTextChanged forwards; the before and after callbacks do nothing, so onTextChange runs
    // once per edit.
    viewSearchEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewSearchEtTextWatcher);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MenuRightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The watcher is removed as well as the fields nulled, so later edits to the field no longer
    // reach the fragment.
    target.mSearchEt = null;
    target.mNoData = null;

    ((TextView) viewSearchEt).removeTextChangedListener(viewSearchEtTextWatcher);
    viewSearchEtTextWatcher = null;
    viewSearchEt = null;
  }
}
