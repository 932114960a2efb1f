/*
 * Binds a MyCerManagerActivity's views into its fields and sends taps on five of them to one click
 * handler, then undoes all of it on unbind. The constructor looks up each required view in source
 * and casts it into the matching target field. For the back button and the four certificate
 * actions, it also keeps the View and sets a debouncing listener that forwards to
 * target.onViewClicked. unbind clears every field and listener, and a second call throws.
 */
package com.hr.deanoffice.main.my.cerManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class MyCerManagerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MyCerManagerActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view. There is one such field
   * for each clickable view.
   */
  private View titlebarBackView;

  private View applyCerView;

  private View checkCerView;

  private View caChangePinView;

  private View caStopView;

  public MyCerManagerActivity_ViewBinding(final MyCerManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and puts the description string
    // in the message.
    view = Utils.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
    target.titlebarBack = Utils.castView(view, R.id.titlebar_back, "field 'titlebarBack'", ImageView.class);
    titlebarBackView = view;
    // The debouncing listener ignores taps that come before the previous tap is handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // titleContent and rlRoot get no click handler, so no View field is kept for them.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvApplyCer, "field 'tvApplyCer' and method 'onViewClicked'");
    target.tvApplyCer = Utils.castView(view, R.id.tvApplyCer, "field 'tvApplyCer'", TextView.class);
    applyCerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCheckCer, "field 'tvCheckCer' and method 'onViewClicked'");
    target.tvCheckCer = Utils.castView(view, R.id.tvCheckCer, "field 'tvCheckCer'", TextView.class);
    checkCerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCaChangePin, "field 'tvCaChangePin' and method 'onViewClicked'");
    target.tvCaChangePin = Utils.castView(view, R.id.tvCaChangePin, "field 'tvCaChangePin'", TextView.class);
    caChangePinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCaStop, "field 'tvCaStop' and method 'onViewClicked'");
    target.tvCaStop = Utils.castView(view, R.id.tvCaStop, "field 'tvCaStop'", TextView.class);
    caStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyCerManagerActivity target = this.target;
    // Reading target into a local and then nulling the field makes a second call fail here instead
    // of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarBack = null;
    target.titleContent = null;
    target.rlRoot = null;
    target.tvApplyCer = null;
    target.tvCheckCer = null;
    target.tvCaChangePin = null;
    target.tvCaStop = null;

    // Each listener is an anonymous class that holds target. Removing them stops the views from
    // keeping the activity reachable.
    titlebarBackView.setOnClickListener(null);
    titlebarBackView = null;
    applyCerView.setOnClickListener(null);
    applyCerView = null;
    checkCerView.setOnClickListener(null);
    checkCerView = null;
    caChangePinView.setOnClickListener(null);
    caChangePinView = null;
    caStopView.setOnClickListener(null);
    caStopView = null;
  }
}
