/*
 * Wires MessageInformationSearchActivity's layout to its bound fields and its onClick handler. The
 * constructor finds each required view in source and assigns it to the activity. It attaches a
 * debouncing click listener to four views: readed, the back icon, select-all and cancel, each
 * forwarding to onClick(View). Those four views are also kept here so that unbind(), which may run
 * once, can remove their listeners after it nulls the activity's fields.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.ClearEditText;

public class MessageInformationSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a later unbind() finds null and throws.
   */
  private MessageInformationSearchActivity target;

  private View viewReaded;

  private View viewBack;

  private View viewSelectAll;

  private View viewSelectCancel;

  public MessageInformationSearchActivity_ViewBinding(final MessageInformationSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent, naming the field in the message, so a layout missing
    // any of these views fails while binding rather than later on.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.mClearSearch = Utils.findRequiredViewAsType(source, R.id.m_clear_search, "field 'mClearSearch'", ClearEditText.class);
    // mSearchText gets no listener here; the activity attaches its own in init().
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.m_search_text, "field 'mSearchText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.readed, "field 'readed' and method 'onClick'");
    target.readed = Utils.castView(view, R.id.readed, "field 'readed'", LinearLayout.class);
    viewReaded = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_iv_back_iv, "field 'mIvBackIv' and method 'onClick'");
    target.mIvBackIv = Utils.castView(view, R.id.m_iv_back_iv, "field 'mIvBackIv'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'onClick'");
    target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", TextView.class);
    viewSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mIvMoreSearch is bound only as a field and is not routed to onClick.
    target.mIvMoreSearch = Utils.findRequiredViewAsType(source, R.id.m_iv_more_search, "field 'mIvMoreSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_cancel, "field 'selectCancel' and method 'onClick'");
    target.selectCancel = Utils.castView(view, R.id.select_cancel, "field 'selectCancel'", TextView.class);
    viewSelectCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageInformationSearchActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ry = null;
    target.mClearSearch = null;
    target.mSearchText = null;
    target.readed = null;
    target.mIvBackIv = null;
    target.selectAll = null;
    target.mIvMoreSearch = null;
    target.selectCancel = null;

    // Listeners are detached through the views saved here, because the activity's fields were
    // cleared just above.
    viewReaded.setOnClickListener(null);
    viewReaded = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewSelectCancel.setOnClickListener(null);
    viewSelectCancel = null;
  }
}
