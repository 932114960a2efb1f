/*
 * Connects EmailAddActivity to its inflated layout. It fills the four view fields, forwards every
 * text change in the search box to onTextChange, and routes back and send taps to onClick through
 * debouncing listeners. The watcher and the clicked views are kept in fields so unbind can detach
 * exactly what was attached. unbind then nulls the activity's fields and may run only once.
 */
package com.hr.deanoffice.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.ClearEditText;

public class EmailAddActivity_ViewBinding implements Unbinder {
  private EmailAddActivity target;

  private View viewSearchTv;

  /**
   * Kept so unbind can remove this exact watcher instance.
   */
  private TextWatcher viewSearchTvTextWatcher;

  private View viewBackTv;

  private View viewSendTv;

  public EmailAddActivity_ViewBinding(final EmailAddActivity target, View source) {
    this.target = target;

    View view;
    target.addressRv = Utils.findRequiredViewAsType(source, R.id.address_rv, "field 'addressRv'", RecyclerView.class);
    target.bgTv = Utils.findRequiredViewAsType(source, R.id.bg_tv, "field 'bgTv'", TextView.class);
    // The search box is both a field and a listener source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'search_tv' and method 'onTextChange'");
    target.search_tv = Utils.castView(view, R.id.search_tv, "field 'search_tv'", ClearEditText.class);
    viewSearchTv = view;
    viewSearchTvTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only this callback forwards, passing the full current text on every change; the other
        // two do nothing.
        target.onTextChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewSearchTvTextWatcher);
    // Throws, naming the field, if the layout lacks this id or it is not a LinearLayout.
    target.llt = Utils.findRequiredViewAsType(source, R.id.llt, "field 'llt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onClick'");
    viewBackTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_tv, "method 'onClick'");
    viewSendTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EmailAddActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressRv = null;
    target.bgTv = null;
    target.search_tv = null;
    target.llt = null;

    ((TextView) viewSearchTv).removeTextChangedListener(viewSearchTvTextWatcher);
    viewSearchTvTextWatcher = null;
    viewSearchTv = null;
    viewBackTv.setOnClickListener(null);
    viewBackTv = null;
    viewSendTv.setOnClickListener(null);
    viewSendTv = null;
  }
}
