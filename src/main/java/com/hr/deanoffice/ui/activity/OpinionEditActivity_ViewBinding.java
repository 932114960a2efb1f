/*
 * Binds the opinion edit screen's views from a root view, and releases them in unbind. The
 * constructor fills five activity fields: the editor, the read-only content text, the send and
 * save buttons, and the title. It routes clicks on send, save and the return arrow to the
 * activity's onClick through debouncing listeners. unbind nulls the fields and detaches all three
 * listeners, and throws IllegalStateException if called again.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class OpinionEditActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; used to reject a repeated unbind.
   */
  private OpinionEditActivity target;

  private View sendOpinView;

  private View saveDraftView;

  private View returnView;

  public OpinionEditActivity_ViewBinding(final OpinionEditActivity target, View source) {
    this.target = target;

    View view;
    target.mOpinEdit = Utils.findRequiredViewAsType(source, R.id.et_edit_opinion, "field 'mOpinEdit'", EditText.class);
    target.opinionContentTv = Utils.findRequiredViewAsType(source, R.id.tv_opin_content_text, "field 'opinionContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_opinion, "field 'sendOpin' and method 'onClick'");
    target.sendOpin = Utils.castView(view, R.id.tv_send_opinion, "field 'sendOpin'", TextView.class);
    sendOpinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_draft, "field 'saveDraft' and method 'onClick'");
    target.saveDraft = Utils.castView(view, R.id.tv_save_draft, "field 'saveDraft'", TextView.class);
    saveDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.opinionTitle = Utils.findRequiredViewAsType(source, R.id.tv_opinion_title, "field 'opinionTitle'", TextView.class);
    // iv_return is bound only for clicks, with no matching field on the activity, so returnView is
    // the one reference used to detach it.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OpinionEditActivity target = this.target;
    // Repeated unbind is rejected here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOpinEdit = null;
    target.opinionContentTv = null;
    target.sendOpin = null;
    target.saveDraft = null;
    target.opinionTitle = null;

    // Each listener captures the activity, so all three are removed along with the stored view
    // references.
    sendOpinView.setOnClickListener(null);
    sendOpinView = null;
    saveDraftView.setOnClickListener(null);
    saveDraftView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
