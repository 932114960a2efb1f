/*
 * Connects ElectronicNameActivity's layout to the activity. The constructor looks up each required
 * view and casts it into the matching field. It attaches text watchers to the name and password
 * fields that forward onTextChanged, and routes six clicks through debouncing listeners to the
 * shared onClick. Views that carry a listener are also kept here, so that unbind, which may run
 * only once, can null the activity's fields, remove each watcher and click listener, and drop its
 * own references.
 */
package com.hr.deanoffice.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ElectronicNameActivity_ViewBinding implements Unbinder {
  private ElectronicNameActivity target;

  /**
   * Kept together with its watcher so that unbind can remove that same watcher instance from this
   * view.
   */
  private View etNameView;

  private TextWatcher etNameTextWatcher;

  private View ivPswView;

  private View ivIsshowView;

  private View etPswView;

  private TextWatcher etPswTextWatcher;

  private View etSignatureView;

  private View btApplyView;

  private View backLayoutView;

  public ElectronicNameActivity_ViewBinding(final ElectronicNameActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The view is found once and then cast, because it serves both as the field and as the
    // listener host; the message names both uses for the error.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onNameTextChange'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    etNameView = view;
    etNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onNameTextChange(s);
      }

      // Only onTextChanged forwards to the activity; the before and after callbacks are left
      // empty.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etNameTextWatcher);
    target.tvPsw = Utils.findRequiredViewAsType(source, R.id.tv_psw, "field 'tvPsw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_psw, "field 'ivPsw' and method 'onClick'");
    target.ivPsw = Utils.castView(view, R.id.iv_psw, "field 'ivPsw'", ImageView.class);
    ivPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_isshow, "field 'ivIsshow' and method 'onClick'");
    target.ivIsshow = Utils.castView(view, R.id.iv_isshow, "field 'ivIsshow'", ImageView.class);
    ivIsshowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_psw, "field 'etPsw' and method 'onPswTextChange'");
    target.etPsw = Utils.castView(view, R.id.et_psw, "field 'etPsw'", EditText.class);
    etPswView = view;
    // Same pattern as the name field, forwarding to onPswTextChange instead.
    etPswTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPswTextChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPswTextWatcher);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    // The signature image is both a field and a click target, and its click starts the permission
    // request in onClick.
    view = Utils.findRequiredView(source, R.id.et_signature, "field 'etSignature' and method 'onClick'");
    target.etSignature = Utils.castView(view, R.id.et_signature, "field 'etSignature'", ImageView.class);
    etSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvZi = Utils.findRequiredViewAsType(source, R.id.tv_zi, "field 'tvZi'", TextView.class);
    target.etZi = Utils.findRequiredViewAsType(source, R.id.et_zi, "field 'etZi'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'btApply' and method 'onClick'");
    target.btApply = Utils.castView(view, R.id.bt_apply, "field 'btApply'", Button.class);
    btApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // back_layout has no field in the activity, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onClick'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ElectronicNameActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, so the activity cannot reach the views after
    // unbinding.
    target.tvTitle = null;
    target.tvName = null;
    target.etName = null;
    target.tvPsw = null;
    target.ivPsw = null;
    target.ivIsshow = null;
    target.etPsw = null;
    target.tvSignature = null;
    target.etSignature = null;
    target.tvZi = null;
    target.etZi = null;
    target.etDescription = null;
    target.btApply = null;

    ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
    etNameTextWatcher = null;
    etNameView = null;
    // Each stored view loses its listener before its reference is dropped, so later clicks no
    // longer reach the activity.
    ivPswView.setOnClickListener(null);
    ivPswView = null;
    ivIsshowView.setOnClickListener(null);
    ivIsshowView = null;
    ((TextView) etPswView).removeTextChangedListener(etPswTextWatcher);
    etPswTextWatcher = null;
    etPswView = null;
    etSignatureView.setOnClickListener(null);
    etSignatureView = null;
    btApplyView.setOnClickListener(null);
    btApplyView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
