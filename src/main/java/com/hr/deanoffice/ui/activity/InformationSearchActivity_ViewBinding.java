/*
 * Connects an InformationSearchActivity to its layout by filling its title, result list, search
 * box and search text fields. It attaches one debounced click listener on the back view, which
 * forwards to the activity's onClick. unbind nulls those fields, detaches only that back listener,
 * and throws if called a second time.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.ClearEditText;

public class InformationSearchActivity_ViewBinding implements Unbinder {
  private InformationSearchActivity target;

  private View view2131297326;

  public InformationSearchActivity_ViewBinding(final InformationSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry_2, "field 'ry'", RecyclerView.class);
    target.mClearSearch = Utils.findRequiredViewAsType(source, R.id.clearSearch, "field 'mClearSearch'", ClearEditText.class);
    // search_text is bound only as a field; its click listener is set in the activity's init, not
    // here.
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'mSearchText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131297326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InformationSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ry = null;
    target.mClearSearch = null;
    target.mSearchText = null;

    view2131297326.setOnClickListener(null);
    view2131297326 = null;
  }
}
