/*
 * Connects the views of the choosing layout to a ChooseDeptsActivity and forwards their events.
 * The constructor finds each required view by id and fills the activity's bound fields. It
 * attaches debounced click listeners to the complete, back and delete views plus a search text
 * watcher, all calling the activity's onClick or onTextChange. unbind undoes this once: it nulls
 * the activity fields, removes each listener through the references kept here, and throws if
 * called again.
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

public class ChooseDeptsActivity_ViewBinding implements Unbinder {
  private ChooseDeptsActivity target;

  private View tvCompleteView;

  private View searchEditView;

  /**
   * Kept so unbind removes this same watcher instance from the search field.
   */
  private TextWatcher searchEditWatcher;

  private View backView;

  /**
   * Stored only so unbind can detach the delete view's click listener.
   */
  private View deleteView;

  public ChooseDeptsActivity_ViewBinding(ChooseDeptsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view fills a field and also carries a listener, so the description names both for the
    // error that findRequiredView throws when the id is missing.
    view = Utils.findRequiredView(source, R.id.ed_meetingName, "field 'meetingSearchEdit' and method 'onTextChange'");
    target.meetingSearchEdit = Utils.castView(view, R.id.ed_meetingName, "field 'meetingSearchEdit'", EditText.class);
    searchEditView = view;
    searchEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every text change goes to onTextChange, which decides whether to search.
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
    // The tag row is bound from id_lay into the ryInternal field.
    target.ryInternal = Utils.findRequiredViewAsType(source, R.id.id_lay, "field 'ryInternal'", TagFlowLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    // Back and delete are bound only for clicks and share the activity's onClick, which tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.button_Back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseDeptsActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComplete = null;
    target.meetingSearchEdit = null;
    target.ry = null;
    target.ryInternal = null;
    target.scroll = null;

    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    ((TextView) searchEditView).removeTextChangedListener(searchEditWatcher);
    searchEditWatcher = null;
    searchEditView = null;
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
