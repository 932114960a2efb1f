/*
 * Connects ElectronicSignatureActivity to its inflated layout. It finds each required view by id,
 * stores it in the activity's fields, and routes taps on the back icon and the plus text to the
 * activity's onClick through debouncing listeners. unbind undoes all of this by clearing the
 * fields and removing both listeners. unbind may run only once.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class ElectronicSignatureActivity_ViewBinding implements Unbinder {
  private ElectronicSignatureActivity target;

  /**
   * The clicked views are kept here so unbind can take their listeners off again.
   */
  private View viewBackIv;

  private View viewJiahaoTxt;

  public ElectronicSignatureActivity_ViewBinding(final ElectronicSignatureActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks this id or the view has another type; the quoted text
    // names the field in that error.
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    viewBackIv = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.jiahao_txt, "method 'onClick'");
    viewJiahaoTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ElectronicSignatureActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoData = null;
    target.backIv = null;
    target.rlv = null;
    target.swip = null;

    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewJiahaoTxt.setOnClickListener(null);
    viewJiahaoTxt = null;
  }
}
