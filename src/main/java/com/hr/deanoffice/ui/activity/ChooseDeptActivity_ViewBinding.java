/*
 * Connects views from an inflated layout to a ChooseDeptActivity and routes their events back to
 * it. The constructor looks up each required view by resource id, stores it in the target's
 * fields, and attaches debounced click listeners to the complete and back views plus a text
 * watcher to the search field. It keeps its own references to those views and the watcher so
 * unbind can remove exactly the listeners it added. The constructor runs first, and unbind may run
 * only once.
 */
package com.hr.deanoffice.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.flowlayout.TagFlowLayout;

public class ChooseDeptActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind call is detected.
   */
  private ChooseDeptActivity target;

  private View tvCompleteView;

  private View searchEditView;

  /**
   * Kept so unbind can pass this same instance to removeTextChangedListener; a different instance
   * would not match, and this one would stay attached.
   */
  private TextWatcher searchEditWatcher;

  private View backView;

  public ChooseDeptActivity_ViewBinding(ChooseDeptActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.meeting_search_edit, "field 'meetingSearchEdit' and method 'onTextChange'");
    target.meetingSearchEdit = Utils.castView(view, R.id.meeting_search_edit, "field 'meetingSearchEdit'", EditText.class);
    searchEditView = view;
    searchEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only this callback forwards to the activity; the other two exist because the interface
        // requires them.
        target.onTextChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(searchEditWatcher);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.ryInternal = Utils.findRequiredViewAsType(source, R.id.ry_internal, "field 'ryInternal'", TagFlowLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    // The back view is bound only for its click handler and fills no target field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseDeptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComplete = null;
    target.meetingSearchEdit = null;
    target.ry = null;
    target.ryInternal = null;
    target.scroll = null;

    // The listeners are removed after the target fields are cleared, so later view events cannot
    // reach the released activity.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    ((TextView) searchEditView).removeTextChangedListener(searchEditWatcher);
    searchEditWatcher = null;
    searchEditView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
