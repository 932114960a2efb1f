/*
 * Looks up the member-adding screen's views in a root view, stores nine of them into
 * GroupMemberAddActivity fields, and routes clicks from two views to target.onClick. unbind can
 * run only once; it clears those fields and detaches both listeners.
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

public class GroupMemberAddActivity_ViewBinding implements Unbinder {
  private GroupMemberAddActivity target;

  private View bowSearchTextView;

  private View extraButton;

  public GroupMemberAddActivity_ViewBinding(final GroupMemberAddActivity target, View source) {
    this.target = target;

    View view;
    target.addressTitle = Utils.findRequiredViewAsType(source, R.id.address_title, "field 'addressTitle'", TextView.class);
    target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bow_search_cet, "field 'bowSearchCet'", ClearEditText.class);
    // castView requires the view at bow_search_enter_rl to be a TextView or a subclass of it; any
    // other class makes construction throw.
    view = Utils.findRequiredView(source, R.id.bow_search_enter_rl, "field 'bowSearchText' and method 'onClick'");
    target.bowSearchText = Utils.castView(view, R.id.bow_search_enter_rl, "field 'bowSearchText'", TextView.class);
    bowSearchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    // iv_back is bound to the ID back with no listener, while the clickable view further down uses
    // the separate ID back_iv. Clicks on the view at back therefore never reach onClick.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.back, "field 'iv_back'", ImageView.class);
    target.llt = Utils.findRequiredViewAsType(source, R.id.ll, "field 'llt'", LinearLayout.class);
    target.bgTv = Utils.findRequiredViewAsType(source, R.id.bg_tv, "field 'bgTv'", TextView.class);
    target.selectPeopleTv = Utils.findRequiredViewAsType(source, R.id.select_people_tv, "field 'selectPeopleTv'", TextView.class);
    target.selectDefineTv = Utils.findRequiredViewAsType(source, R.id.select_define_tv, "field 'selectDefineTv'", TextView.class);
    // extraButton is this object's only reference to this click-only view, so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    extraButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GroupMemberAddActivity target = this.target;
    // A second unbind call throws here, because the first call already set target to null on the
    // line below.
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

    // Both listeners are removed before their references are dropped, so neither view keeps the
    // activity reachable after unbind.
    bowSearchTextView.setOnClickListener(null);
    bowSearchTextView = null;
    extraButton.setOnClickListener(null);
    extraButton = null;
  }
}
