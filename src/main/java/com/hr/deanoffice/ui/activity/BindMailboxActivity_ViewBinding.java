/*
 * Connects BindMailboxActivity's annotated fields to the views inside a given source view and
 * routes clicks on four of them to the activity's onClick. The constructor does every lookup and
 * listener setup at once. unbind undoes it: it clears the activity's view fields and detaches the
 * listeners, and it may be called only once per instance.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class BindMailboxActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields. It becomes null after unbind, which is how a
   * second call is detected.
   */
  private BindMailboxActivity target;

  /**
   * The four clickable views are held here, apart from the activity's fields, so unbind can remove
   * their listeners.
   */
  private View viewTitlebarBack;

  private View viewIvIsshow;

  private View viewBtBindEmail;

  private View viewTvSetting;

  public BindMailboxActivity_ViewBinding(final BindMailboxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names the
    // field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onClick'");
    target.titlebarBack = Utils.castView(view, R.id.titlebar_back, "field 'titlebarBack'", ImageView.class);
    viewTitlebarBack = view;
    // DebouncingOnClickListener drops a click that arrives right after another. A quick double tap
    // therefore runs onClick once, sending one bind request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in this class.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_isshow, "field 'ivIsshow' and method 'onClick'");
    target.ivIsshow = Utils.castView(view, R.id.iv_isshow, "field 'ivIsshow'", ImageView.class);
    viewIvIsshow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_bind_email, "field 'btBindEmail' and method 'onClick'");
    target.btBindEmail = Utils.castView(view, R.id.bt_bind_email, "field 'btBindEmail'", Button.class);
    viewBtBindEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    viewTvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindMailboxActivity target = this.target;
    // A second unbind fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarBack = null;
    target.titleContent = null;
    target.titlebar = null;
    target.etAccount = null;
    target.ivIsshow = null;
    target.etPsw = null;
    target.tvName = null;
    target.btBindEmail = null;
    target.tvSetting = null;

    // Removing the listeners stops these views from calling back into an activity whose fields are
    // now null.
    viewTitlebarBack.setOnClickListener(null);
    viewTitlebarBack = null;
    viewIvIsshow.setOnClickListener(null);
    viewIvIsshow = null;
    viewBtBindEmail.setOnClickListener(null);
    viewBtBindEmail = null;
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
  }
}
