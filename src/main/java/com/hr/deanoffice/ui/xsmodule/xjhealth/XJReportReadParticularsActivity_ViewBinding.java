/*
 * Connects XJReportReadParticularsActivity's @BindView fields to views found by id in the source
 * view and sends taps on tv_error and iv_back to its onClick, following ButterKnife's Unbinder
 * contract. The constructor assigns thirteen view fields and keeps the two clickable views here so
 * unbind can detach their listeners. unbind clears the target's fields and listeners, and the
 * activity's status helpers check for these cleared fields; a second unbind throws.
 */
package com.hr.deanoffice.ui.xsmodule.xjhealth;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class XJReportReadParticularsActivity_ViewBinding implements Unbinder {
	private XJReportReadParticularsActivity target;

	/**
	 * Only the clickable views are kept, for unbind; iv_back has no field on the target, so
	 * view2131297241 is its only reference.
	 */
	private View view2131298996;
	private View view2131297241;

	public XJReportReadParticularsActivity_ViewBinding(final XJReportReadParticularsActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the id is missing from the layout or the view has another type,
		// quoting the field name in the message, so a layout change fails at bind time rather than
		// later.
		target.rvShowPicture = Utils.findRequiredViewAsType(source, R.id.rv_show_picture, "field 'rvShowPicture'", RecyclerView.class);
		target.rvShowFile = Utils.findRequiredViewAsType(source, R.id.rv_show_file, "field 'rvShowFile'", RecyclerView.class);
		target.rvUploadPicture = Utils.findRequiredViewAsType(source, R.id.rv_upload_picture, "field 'rvUploadPicture'", RecyclerView.class);
		target.rvUploadFile = Utils.findRequiredViewAsType(source, R.id.rv_upload_file, "field 'rvUploadFile'", RecyclerView.class);
		target.tvReadContent = Utils.findRequiredViewAsType(source, R.id.tv_read_content, "field 'tvReadContent'", TextView.class);
		target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
		target.tvPatientTime = Utils.findRequiredViewAsType(source, R.id.tv_patient_time, "field 'tvPatientTime'", TextView.class);
		target.tvDoctorTime = Utils.findRequiredViewAsType(source, R.id.tv_doctor_time, "field 'tvDoctorTime'", TextView.class);
		target.tvPatientContent = Utils.findRequiredViewAsType(source, R.id.tv_patient_content, "field 'tvPatientContent'", TextView.class);
		target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
		target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
		target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
		// tv_error is both a field and a tap target: it is found once and then cast, so the status
		// helpers can show it and a tap reloads the report.
		view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClick'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
		view2131298996 = view;
		// The debouncing base drops a click posted while another is still pending, so a quick
		// double tap on tv_error does not start two loads.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
		view2131297241 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		XJReportReadParticularsActivity target = this.target;
		// target is cleared before the fields, so a repeat call fails here instead of working on
		// fields already set to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvShowPicture = null;
		target.rvShowFile = null;
		target.rvUploadPicture = null;
		target.rvUploadFile = null;
		target.tvReadContent = null;
		target.tvPatientName = null;
		target.tvPatientTime = null;
		target.tvDoctorTime = null;
		target.tvPatientContent = null;
		target.tvDoctorName = null;
		target.fl = null;
		target.ivEmpty = null;
		target.tvError = null;

		// Detaching the listeners drops the anonymous classes that capture the final target, so
		// the views no longer reference the activity.
		view2131298996.setOnClickListener(null);
		view2131298996 = null;
		view2131297241.setOnClickListener(null);
		view2131297241 = null;
	}
}
