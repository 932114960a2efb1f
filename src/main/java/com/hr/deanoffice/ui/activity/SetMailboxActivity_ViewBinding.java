/*
 * Connects the mailbox form fields of a SetMailboxActivity to its layout's views and sends clicks
 * on five of those views to the activity's onClick. The constructor assigns each view to its field
 * and keeps the clickable ones in its own fields. unbind may run only once; it nulls the fields
 * and removes the listeners.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class SetMailboxActivity_ViewBinding implements Unbinder {
  private SetMailboxActivity target;

  private View safetyView;

  private View sendSafetyView;

  private View isshowView;

  /**
   * The back and submit views have no field on the activity and are held only so unbind can detach
   * their listeners.
   */
  private View backView;

  private View submitView;

  public SetMailboxActivity_ViewBinding(final SetMailboxActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the named class; the text
    // names the field for that error.
    target.etEmailAddress = Utils.findRequiredViewAsType(source, R.id.et_emailAdress, "field 'etEmailAddress'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    target.etServer = Utils.findRequiredViewAsType(source, R.id.et_server, "field 'etServer'", EditText.class);
    target.etPort = Utils.findRequiredViewAsType(source, R.id.et_port, "field 'etPort'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_safety, "field 'etSafety' and method 'onClick'");
    target.etSafety = Utils.castView(view, R.id.et_safety, "field 'etSafety'", TextView.class);
    safetyView = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view to onClick,
    // whose switch tells the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
    target.etSendServer = Utils.findRequiredViewAsType(source, R.id.et_sendServer, "field 'etSendServer'", EditText.class);
    target.etSendPort = Utils.findRequiredViewAsType(source, R.id.et_sendPort, "field 'etSendPort'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_sendSafety, "field 'etSendSafety' and method 'onClick'");
    target.etSendSafety = Utils.castView(view, R.id.et_sendSafety, "field 'etSendSafety'", TextView.class);
    sendSafetyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_isshow, "field 'ivIsshow' and method 'onClick'");
    target.ivIsshow = Utils.castView(view, R.id.iv_isshow, "field 'ivIsshow'", ImageView.class);
    isshowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_1 and tv_1 are bound for clicks only, so the message names just the method.
    view = Utils.findRequiredView(source, R.id.iv_1, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetMailboxActivity target = this.target;
    // Throws on a second call, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmailAddress = null;
    target.etAccount = null;
    target.etPsw = null;
    target.etServer = null;
    target.etPort = null;
    target.etSafety = null;
    target.etTime = null;
    target.etSendServer = null;
    target.etSendPort = null;
    target.etSendSafety = null;
    target.ivIsshow = null;

    // Listeners are detached before the views are released so no click reaches the activity after
    // unbinding.
    safetyView.setOnClickListener(null);
    safetyView = null;
    sendSafetyView.setOnClickListener(null);
    sendSafetyView = null;
    isshowView.setOnClickListener(null);
    isshowView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
