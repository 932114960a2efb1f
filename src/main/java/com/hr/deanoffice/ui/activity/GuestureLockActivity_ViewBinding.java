/*
 * Butter Knife binding for the gesture login screen. The constructor assigns the frame, the title,
 * the avatar, the forgot text and the back arrow to the activity's fields. It sends clicks on the
 * forgot text and the back arrow to the activity's OnClick, which tells them apart by view id.
 * unbind clears every assigned field and removes both click listeners. Calling it a second time
 * throws IllegalStateException.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.utils.CircularImage;

public class GuestureLockActivity_ViewBinding implements Unbinder {
  private GuestureLockActivity target;

  /**
   * Kept so unbind can detach the listener from this exact view.
   */
  private View tvForgetView;

  private View guestureBackView;

  public GuestureLockActivity_ViewBinding(final GuestureLockActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view is of another type.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.guestureFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tv_forget' and method 'OnClick'");
    target.tv_forget = Utils.castView(view, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, because one OnClick method serves both views and switches
        // on its id.
        target.OnClick(p0);
      }
    });
    target.tv_title_content = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", CircularImage.class);
    view = Utils.findRequiredView(source, R.id.guestureBack, "field 'guestureBack' and method 'OnClick'");
    target.guestureBack = Utils.castView(view, R.id.guestureBack, "field 'guestureBack'", ImageView.class);
    guestureBackView = view;
    // A debounced listener, so a rapid double tap does not open LoginActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuestureLockActivity target = this.target;
    // Guards against a second unbind after the fields were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
    target.tv_forget = null;
    target.tv_title_content = null;
    target.userImg = null;
    target.guestureBack = null;

    // Removing the listeners stops later clicks from reaching a finished activity.
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    guestureBackView.setOnClickListener(null);
    guestureBackView = null;
  }
}
