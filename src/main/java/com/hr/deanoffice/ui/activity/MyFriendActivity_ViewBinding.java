/*
 * Binds the friend and address screen's views into a MyFriendActivity and routes input back to it.
 * Three views (the back icon, the search text and the search-back icon) send clicks to
 * target.onClick(v), and the search box forwards each text change to onTextChange. Each view that
 * gets a listener, and the watcher itself, is kept here so unbind can detach exactly what was
 * attached. unbind must run once: it nulls the bound fields, then removes the listeners and the
 * watcher.
 */
package com.hr.deanoffice.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.ClearEditText;

public class MyFriendActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; once null, any later unbind throws.
   */
  private MyFriendActivity target;

  /**
   * Each stored view here exists only so unbind can remove the listener attached to it.
   */
  private View backView;

  private View searchTvView;

  private View searchEtView;

  /**
   * The same watcher instance must be passed to removeTextChangedListener, so it is kept rather
   * than created inline.
   */
  private TextWatcher searchTextWatcher;

  private View searchBackView;

  public MyFriendActivity_ViewBinding(final MyFriendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backView = view;
    // All three clickable views share target.onClick(v), so the activity has to tell them apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'onClick'");
    target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", TextView.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.addressRv = Utils.findRequiredViewAsType(source, R.id.addressRv, "field 'addressRv'", RecyclerView.class);
    target.bgTv = Utils.findRequiredViewAsType(source, R.id.bgTv, "field 'bgTv'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'searchEt' and method 'onTextChange'");
    target.searchEt = Utils.castView(view, R.id.et_search, "field 'searchEt'", ClearEditText.class);
    searchEtView = view;
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Forwards the whole current text on every edit; the before and after callbacks do
        // nothing.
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
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.searchRl, "field 'searchRl'", RelativeLayout.class);
    target.searchAddressRv = Utils.findRequiredViewAsType(source, R.id.searchAddressRv, "field 'searchAddressRv'", RecyclerView.class);
    target.address_rl = Utils.findRequiredViewAsType(source, R.id.address_rl, "field 'address_rl'", RelativeLayout.class);
    // The field llt is bound to the layout id ll, so the field name and the id differ.
    target.llt = Utils.findRequiredViewAsType(source, R.id.ll, "field 'llt'", LinearLayout.class);
    target.addressTitle = Utils.findRequiredViewAsType(source, R.id.address_title, "field 'addressTitle'", TextView.class);
    target.selectRl = Utils.findRequiredViewAsType(source, R.id.selectRl, "field 'selectRl'", RelativeLayout.class);
    target.selectPeopleTv = Utils.findRequiredViewAsType(source, R.id.selectPeopleTv, "field 'selectPeopleTv'", TextView.class);
    target.selectDefineTv = Utils.findRequiredViewAsType(source, R.id.selectDefineTv, "field 'selectDefineTv'", TextView.class);
    // searchBackIv is bound for its click only. No field on the target receives it, so unbind
    // clears just the listener.
    view = Utils.findRequiredView(source, R.id.searchBackIv, "method 'onClick'");
    searchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyFriendActivity target = this.target;
    // Reading target into a local first lets the remaining steps still reach the activity after
    // the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.searchTv = null;
    target.addressRv = null;
    target.bgTv = null;
    target.rl = null;
    target.searchEt = null;
    target.searchRl = null;
    target.searchAddressRv = null;
    target.address_rl = null;
    target.llt = null;
    target.addressTitle = null;
    target.selectRl = null;
    target.selectPeopleTv = null;
    target.selectDefineTv = null;

    // Fields are nulled before listeners are detached. The watcher is removed by its stored
    // instance before searchTextWatcher is cleared, because after that there would be nothing left
    // to remove.
    backView.setOnClickListener(null);
    backView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    ((TextView) searchEtView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchEtView = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;
  }
}
