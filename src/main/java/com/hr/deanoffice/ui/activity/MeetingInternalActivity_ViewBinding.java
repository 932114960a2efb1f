/*
 * Binds MeetingInternalActivity's fields to views by id and sends clicks on back, tvComplete,
 * tvSearch and tvSelect to its single onClick through DebouncingOnClickListener. The constructor
 * keeps each clickable view so that unbind can detach its listener. unbind clears the activity's
 * fields and may run only once.
 */
package com.hr.deanoffice.ui.activity;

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

public class MeetingInternalActivity_ViewBinding implements Unbinder {
  private MeetingInternalActivity target;

  private View viewTvComplete;

  private View viewTvSearch;

  private View viewTvSelect;

  private View viewBack;

  /**
   * Each required lookup throws if source lacks the id or the view has the wrong type, and the
   * quoted description names the field or method in the message.
   */
  public MeetingInternalActivity_ViewBinding(final MeetingInternalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvComplete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tvComplete, "field 'tvComplete'", TextView.class);
    viewTvComplete = view;
    // All four listeners forward to the same target.onClick, which tells the views apart by
    // getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelect, "field 'tvSelect' and method 'onClick'");
    target.tvSelect = Utils.castView(view, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    viewTvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meetingSearchEdit = Utils.findRequiredViewAsType(source, R.id.meeting_search_edit, "field 'meetingSearchEdit'", EditText.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.ryInternal = Utils.findRequiredViewAsType(source, R.id.ryInternal, "field 'ryInternal'", TagFlowLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    // back has no field in the activity, only a click handler, so only the view is kept here for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeetingInternalActivity target = this.target;
    // A second call throws because target was already cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComplete = null;
    target.tvSearch = null;
    target.tvSelect = null;
    target.meetingSearchEdit = null;
    target.ry = null;
    target.ryInternal = null;
    target.scroll = null;

    // Detaching the listeners stops clicks from reaching the activity after unbinding.
    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvSelect.setOnClickListener(null);
    viewTvSelect = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
