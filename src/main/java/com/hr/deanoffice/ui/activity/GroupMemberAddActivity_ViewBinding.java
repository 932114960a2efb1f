package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.ui.view.ClearEditText;

/**
 * Binds the views of a GroupMemberAddActivity. Only bowSearchText and one field-less view get
 * click listeners.
 */
public class GroupMemberAddActivity_ViewBinding implements Unbinder {
  private GroupMemberAddActivity target;

  private View bowSearchTextView;

  private View extraButton;

  public GroupMemberAddActivity_ViewBinding(final GroupMemberAddActivity target, View source) {
    this.target = target;

    View view;
    target.addressTitle = Utils.findRequiredViewAsType(source, 2131296380, "field 'addressTitle'", TextView.class);
    // Bound as a field only, with no listener, so this class keeps no reference to it and unbind
    // just clears the field.
    target.bowSearchCet = Utils.findRequiredViewAsType(source, 2131296522, "field 'bowSearchCet'", ClearEditText.class);
    view = Utils.findRequiredView(source, 2131296527, "field 'bowSearchText' and method 'onClick'");
    target.bowSearchText = Utils.castView(view, 2131296527, "field 'bowSearchText'", TextView.class);
    bowSearchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ry = Utils.findRequiredViewAsType(source, 2131298454, "field 'ry'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, 2131297325, "field 'iv_back'", ImageView.class);
    target.llt = Utils.findRequiredViewAsType(source, 2131297491, "field 'llt'", LinearLayout.class);
    target.bgTv = Utils.findRequiredViewAsType(source, 2131296490, "field 'bgTv'", TextView.class);
    target.selectPeopleTv = Utils.findRequiredViewAsType(source, 2131298604, "field 'selectPeopleTv'", TextView.class);
    target.selectDefineTv = Utils.findRequiredViewAsType(source, 2131298583, "field 'selectDefineTv'", TextView.class);
    // Bound only for clicks, with no field on target. onClick must tell it apart from
    // bowSearchText by the View it gets.
    view = Utils.findRequiredView(source, 2131296479, "method 'onClick'");
    extraButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the fields and both click listeners. A second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  public void unbind() {
    GroupMemberAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTitle = null;
    target.bowSearchCet = null;
    target.bowSearchText = null;
    target.ry = null;
    target.iv_back = null;
    target.llt = null;
    target.bgTv = null;
    target.selectPeopleTv = null;
    target.selectDefineTv = null;

    bowSearchTextView.setOnClickListener(null);
    bowSearchTextView = null;
    extraButton.setOnClickListener(null);
    extraButton = null;
  }
}
