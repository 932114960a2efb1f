/*
 * Binds the message search screen's views into a MessageSearchActivity and wires two inputs to it:
 * a back icon click and text changes in the search box. The constructor resolves every view by id,
 * failing at once if one is missing or has the wrong type, and keeps the back icon, the search
 * field and its watcher here so they can be detached later. unbind must run once: it nulls all
 * bound fields on the target, then removes the click listener and the exact watcher instance it
 * added.
 */
package com.hr.deanoffice.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.ClearEditText;

public class MessageSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; once null, any later unbind throws.
   */
  private MessageSearchActivity target;

  /**
   * Kept so unbind can clear the back icon's click listener.
   */
  private View searchBackView;

  /**
   * Kept together with searchTextWatcher, because removing a text watcher needs both the view and
   * the same watcher object that was added.
   */
  private View searchEtView;

  /**
   * Stored rather than created inline, since removeTextChangedListener only detaches the exact
   * instance passed to addTextChangedListener.
   */
  private TextWatcher searchTextWatcher;

  public MessageSearchActivity_ViewBinding(final MessageSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.searchBackIv, "field 'searchBackIv' and method 'onClick'");
    target.searchBackIv = Utils.castView(view, R.id.searchBackIv, "field 'searchBackIv'", ImageView.class);
    searchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onClick, because the back icon is the only view routed to it on
        // this screen.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'searchEt' and method 'onTextChange'");
    // The search box is bound as a ClearEditText, and the same view is then used as a TextView to
    // attach the watcher.
    target.searchEt = Utils.castView(view, R.id.et_search, "field 'searchEt'", ClearEditText.class);
    searchEtView = view;
    // Only onTextChanged forwards anything. It passes the whole current text on every edit, so
    // typing "ab" calls onTextChange with "a" and then "ab". The before and after hooks are left
    // empty.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    // The remaining views are field-only bindings for the contacts, message and other result
    // sections and their expand rows. Each must exist in the layout with the declared type, or
    // construction throws.
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.searchRl, "field 'searchRl'", RelativeLayout.class);
    target.searchContactsRv = Utils.findRequiredViewAsType(source, R.id.searchContactsRv, "field 'searchContactsRv'", RecyclerView.class);
    target.searchContactsLl = Utils.findRequiredViewAsType(source, R.id.searchContactsLl, "field 'searchContactsLl'", LinearLayout.class);
    target.searchResultLl = Utils.findRequiredViewAsType(source, R.id.searchResultLl, "field 'searchResultLl'", LinearLayout.class);
    target.searchNormalLl = Utils.findRequiredViewAsType(source, R.id.searchNormalLl, "field 'searchNormalLl'", LinearLayout.class);
    target.searchMoreRl = Utils.findRequiredViewAsType(source, R.id.searchMoreRl, "field 'searchMoreRl'", RelativeLayout.class);
    target.searchResultMoreRl = Utils.findRequiredViewAsType(source, R.id.searchResultMoreRl, "field 'searchResultMoreRl'", RelativeLayout.class);
    target.searchContactsMoreRv = Utils.findRequiredViewAsType(source, R.id.searchContactsMoreRv, "field 'searchContactsMoreRv'", RecyclerView.class);
    target.searchMoreTv = Utils.findRequiredViewAsType(source, R.id.searchMoreTv, "field 'searchMoreTv'", TextView.class);
    target.searchConMessageLl = Utils.findRequiredViewAsType(source, R.id.searchConMessageLl, "field 'searchConMessageLl'", LinearLayout.class);
    target.searchConMoreRv = Utils.findRequiredViewAsType(source, R.id.searchConMoreRv, "field 'searchConMoreRv'", RecyclerView.class);
    target.searchConMoreLl = Utils.findRequiredViewAsType(source, R.id.searchConMoreLl, "field 'searchConMoreLl'", LinearLayout.class);
    target.searchConRv = Utils.findRequiredViewAsType(source, R.id.searchConRv, "field 'searchConRv'", RecyclerView.class);
    target.searchConMoreRl = Utils.findRequiredViewAsType(source, R.id.searchConMoreRl, "field 'searchConMoreRl'", RelativeLayout.class);
    target.searchConMoreTv = Utils.findRequiredViewAsType(source, R.id.searchConMoreTv, "field 'searchConMoreTv'", TextView.class);
    target.searchResultConMoreRl = Utils.findRequiredViewAsType(source, R.id.searchResultConMoreRl, "field 'searchResultConMoreRl'", RelativeLayout.class);
    target.searchResultConMoreTv = Utils.findRequiredViewAsType(source, R.id.searchResultConMoreTv, "field 'searchResultConMoreTv'", TextView.class);
    target.searchChLl = Utils.findRequiredViewAsType(source, R.id.searchChLl, "field 'searchChLl'", LinearLayout.class);
    target.searchChMoreRv = Utils.findRequiredViewAsType(source, R.id.searchChMoreRv, "field 'searchChMoreRv'", RecyclerView.class);
    target.searchChMoreLl = Utils.findRequiredViewAsType(source, R.id.searchChMoreLl, "field 'searchChMoreLl'", LinearLayout.class);
    target.searchChRv = Utils.findRequiredViewAsType(source, R.id.searchChRv, "field 'searchChRv'", RecyclerView.class);
    target.searchChMoreRl = Utils.findRequiredViewAsType(source, R.id.searchChMoreRl, "field 'searchChMoreRl'", RelativeLayout.class);
    target.searchResultChMoreRl = Utils.findRequiredViewAsType(source, R.id.searchResultChMoreRl, "field 'searchResultChMoreRl'", RelativeLayout.class);
    // Bound last, with no listener, so unbind only has to null it.
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    MessageSearchActivity target = this.target;
    // Reading target into a local before nulling the field lets the rest of unbind still reach the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBackIv = null;
    target.searchEt = null;
    target.searchRl = null;
    target.searchContactsRv = null;
    target.searchContactsLl = null;
    target.searchResultLl = null;
    target.searchNormalLl = null;
    target.searchMoreRl = null;
    target.searchResultMoreRl = null;
    target.searchContactsMoreRv = null;
    target.searchMoreTv = null;
    target.searchConMessageLl = null;
    target.searchConMoreRv = null;
    target.searchConMoreLl = null;
    target.searchConRv = null;
    target.searchConMoreRl = null;
    target.searchConMoreTv = null;
    target.searchResultConMoreRl = null;
    target.searchResultConMoreTv = null;
    target.searchChLl = null;
    target.searchChMoreRv = null;
    target.searchChMoreLl = null;
    target.searchChRv = null;
    target.searchChMoreRl = null;
    target.searchResultChMoreRl = null;
    target.nestedScroll = null;

    // Listener teardown comes after the fields are nulled. The watcher is removed by the stored
    // instance before searchTextWatcher is cleared, because clearing it first would leave nothing
    // to remove.
    searchBackView.setOnClickListener(null);
    searchBackView = null;
    ((TextView) searchEtView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchEtView = null;
  }
}
