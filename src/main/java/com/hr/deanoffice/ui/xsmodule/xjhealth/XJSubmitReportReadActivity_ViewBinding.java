/*
 * Connects an XJSubmitReportReadActivity to its inflated layout. The constructor looks up each
 * required view by id, stores the typed ones in the activity's fields, and sends clicks on six
 * views to the activity's single onClick method through debouncing listeners. The View fields keep
 * the clickable views only so that unbind can detach their listeners later. unbind may run at most
 * once after construction; a second call throws IllegalStateException because the target has
 * already been cleared.
 */
package com.hr.deanoffice.ui.xsmodule.xjhealth;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XJSubmitReportReadActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private XJSubmitReportReadActivity target;

  /**
   * Views that carry click listeners, kept so unbind can remove them; the four without a matching
   * activity field (top_left, right_two, right_one, xs_apply_seal_choose_name_one) exist only for
   * this.
   */
  private View iv_deleteView;

  private View top_left;

  private View right_two;

  private View right_one;

  private View xs_apply_seal_choose_name_one;

  private View tvErrorView;

  public XJSubmitReportReadActivity_ViewBinding(XJSubmitReportReadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted description appears in that error message.
    target.rvShowPicture = Utils.findRequiredViewAsType(source, R.id.rv_show_picture, "field 'rvShowPicture'", RecyclerView.class);
    target.rvShowFile = Utils.findRequiredViewAsType(source, R.id.rv_show_file, "field 'rvShowFile'", RecyclerView.class);
    target.rvUploadPicture = Utils.findRequiredViewAsType(source, R.id.rv_upload_picture, "field 'rvUploadPicture'", RecyclerView.class);
    target.rvUploadFile = Utils.findRequiredViewAsType(source, R.id.rv_upload_file, "field 'rvUploadFile'", RecyclerView.class);
    target.etReadContent = Utils.findRequiredViewAsType(source, R.id.et_read_content, "field 'etReadContent'", EditText.class);
    // iv_delete is both a field and a click source, so the view is found once and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    iv_deleteView = view;
    // Every listener forwards to the same target.onClick, which must tell the views apart by id;
    // the debouncing base class drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvPatientTime = Utils.findRequiredViewAsType(source, R.id.tv_patient_time, "field 'tvPatientTime'", TextView.class);
    target.tvPatientContent = Utils.findRequiredViewAsType(source, R.id.tv_patient_content, "field 'tvPatientContent'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClick'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four ids have no field in the activity, so only their click listener is wired.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    top_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo, "method 'onClick'");
    right_two = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.file, "method 'onClick'");
    right_one = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    xs_apply_seal_choose_name_one = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XJSubmitReportReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the check above.
    this.target = null;

    // Drops the activity's references to the views so they no longer point into the old layout.
    target.rvShowPicture = null;
    target.rvShowFile = null;
    target.rvUploadPicture = null;
    target.rvUploadFile = null;
    target.etReadContent = null;
    target.ivDelete = null;
    target.tvPatientName = null;
    target.tvPatientTime = null;
    target.tvPatientContent = null;
    target.tvDoctorName = null;
    target.llBack = null;
    target.fl = null;
    target.ivEmpty = null;
    target.tvError = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    iv_deleteView.setOnClickListener(null);
    iv_deleteView = null;
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    top_left.setOnClickListener(null);
    top_left = null;
    right_two.setOnClickListener(null);
    right_two = null;
    right_one.setOnClickListener(null);
    right_one = null;
    xs_apply_seal_choose_name_one.setOnClickListener(null);
    xs_apply_seal_choose_name_one = null;
  }
}
