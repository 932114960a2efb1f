/*
 * Connects the fragment's searchResultRcv field to the RecyclerView with that id in the inflated
 * view, and clears it again on unbind.
 */
package com.hr.deanoffice.ui.messagesearch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    this.target = target;

    target.searchResultRcv = Utils.findRequiredViewAsType(source, R.id.searchResultRcv, "field 'searchResultRcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchResultFragment target = this.target;
    // Calling unbind twice throws, because the first call has already cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResultRcv = null;
  }
}
