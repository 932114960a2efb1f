/*
 * Connects MedicalExaminationDetailsActivity's @BindView fields and @OnClick handler to the views
 * in its layout. The constructor looks up each id under the source view and casts it to the
 * field's type; the back and complete views also get click listeners that forward to
 * onViewClicked. unbind reverses this by nulling every field and removing both listeners, and
 * throws if it is called twice.
 */
package com.hr.deanoffice.ui.medicalexamination.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;

public class MedicalExaminationDetailsActivity_ViewBinding implements Unbinder {
  private MedicalExaminationDetailsActivity target;

  /**
   * The back and complete views are kept only so unbind can remove their click listeners.
   */
  private View viewBackIv;

  private View viewComplete;

  public MedicalExaminationDetailsActivity_ViewBinding(final MedicalExaminationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description names the field and method in the error ButterKnife raises when the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back_iv, "field 'ivBackIv' and method 'onViewClicked'");
    target.ivBackIv = Utils.castView(view, R.id.iv_back_iv, "field 'ivBackIv'", ImageView.class);
    viewBackIv = view;
    // A debouncing listener drops a second tap that arrives before the first one has been handled,
    // so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSelectDept = Utils.findRequiredViewAsType(source, R.id.tv_select_dept, "field 'tvSelectDept'", TextView.class);
    target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
    target.ivResidentQr = Utils.findRequiredViewAsType(source, R.id.iv_resident_qr, "field 'ivResidentQr'", ImageView.class);
    target.ivResidentSearch = Utils.findRequiredViewAsType(source, R.id.iv_resident_search, "field 'ivResidentSearch'", ImageView.class);
    target.rlResidentSearch = Utils.findRequiredViewAsType(source, R.id.rl_resident_search, "field 'rlResidentSearch'", RelativeLayout.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", RelativeLayout.class);
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", LoadingFrameLayout.class);
    target.packageName = Utils.findRequiredViewAsType(source, R.id.packageName, "field 'packageName'", TextView.class);
    target.packageNameContains = Utils.findRequiredViewAsType(source, R.id.packageNameContains, "field 'packageNameContains'", TextView.class);
    target.packageNamePrice = Utils.findRequiredViewAsType(source, R.id.packageNamePrice, "field 'packageNamePrice'", TextView.class);
    target.framelayout1 = Utils.findRequiredViewAsType(source, R.id.framelayout1, "field 'framelayout1'", FrameLayout.class);
    target.framelayout2 = Utils.findRequiredViewAsType(source, R.id.framelayout2, "field 'framelayout2'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MedicalExaminationDetailsActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackIv = null;
    target.tvTitle = null;
    target.tvSelectDept = null;
    target.rlResidentSelect = null;
    target.ivResidentQr = null;
    target.ivResidentSearch = null;
    target.rlResidentSearch = null;
    target.rootLl = null;
    target.flLoading = null;
    target.packageName = null;
    target.packageNameContains = null;
    target.packageNamePrice = null;
    target.framelayout1 = null;
    target.framelayout2 = null;
    target.tvComplete = null;
    target.rlRoot = null;
    target.llRoot = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which point
    // back at the activity.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
  }
}
