/*
 * Connects the doctor-choice activity's bound fields and back button to its inflated layout, and
 * undoes that link. The constructor finds seven views by id and assigns them to the activity's
 * fields. It also puts a debouncing click listener on iv_back that forwards to the activity's
 * onClick. unbind clears those fields, removes the listener and may run only once.
 */
package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;

public class XFReplaceDoctorChoiceActivity_ViewBinding implements Unbinder {
  private XFReplaceDoctorChoiceActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View backView;

  public XFReplaceDoctorChoiceActivity_ViewBinding(final XFReplaceDoctorChoiceActivity target,
      View source) {
    this.target = target;

    View view;
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", LoadingFrameLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.llt = Utils.findRequiredViewAsType(source, R.id.llt, "field 'llt'", LinearLayout.class);
    target.bgTv = Utils.findRequiredViewAsType(source, R.id.bg_tv, "field 'bgTv'", TextView.class);
    target.mClearSearch = Utils.findRequiredViewAsType(source, R.id.mClearSearch, "field 'mClearSearch'", EditText.class);
    target.ivDele = Utils.findRequiredViewAsType(source, R.id.ivDele, "field 'ivDele'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive before the first
    // one has been handled, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    XFReplaceDoctorChoiceActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.flLoading = null;
    target.rlRoot = null;
    target.rvData = null;
    target.llt = null;
    target.bgTv = null;
    target.mClearSearch = null;
    target.ivDele = null;

    // Removing the listener drops its reference to the activity, since the anonymous class
    // captured target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
