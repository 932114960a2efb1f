/*
 * Butter Knife binding for the group message search screen. The constructor assigns the list, the
 * cancel text and the search field to the activity's fields. It sends clicks on the cancel text to
 * onClick and every text change in the search field to onTextChange. unbind clears those fields
 * and removes exactly the listener and watcher added here. Calling it a second time throws.
 */
package com.hr.deanoffice.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.ClearEditText;

public class GroupSearchActivity_ViewBinding implements Unbinder {
  private GroupSearchActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View bowSearchTextView;

  private View bowSearchCetView;

  /**
   * Kept so unbind removes this watcher and not another one on the field.
   */
  private TextWatcher bowSearchCetTextWatcher;

  public GroupSearchActivity_ViewBinding(final GroupSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bowSearch_text, "field 'bowSearchText' and method 'onClick'");
    target.bowSearchText = Utils.castView(view, R.id.bowSearch_text, "field 'bowSearchText'", TextView.class);
    bowSearchTextView = view;
    // The debouncing listener ignores repeated clicks that arrive before the main thread
    // re-enables it, so a fast double tap on cancel calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bowSearch_cet, "field 'bowSearchCet' and method 'onTextChange'");
    target.bowSearchCet = Utils.castView(view, R.id.bowSearch_cet, "field 'bowSearchCet'", ClearEditText.class);
    bowSearchCetView = view;
    bowSearchCetTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only this callback is forwarded, so each change to the text starts a new search.
        target.onTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(bowSearchCetTextWatcher);
  }

  @Override
  public void unbind() {
    GroupSearchActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bowSearchText = null;
    target.bowSearchCet = null;

    bowSearchTextView.setOnClickListener(null);
    bowSearchTextView = null;
    ((TextView) bowSearchCetView).removeTextChangedListener(bowSearchCetTextWatcher);
    bowSearchCetTextWatcher = null;
    bowSearchCetView = null;
  }
}
