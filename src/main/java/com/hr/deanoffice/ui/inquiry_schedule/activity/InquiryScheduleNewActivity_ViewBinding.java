/*
 * Binds InquiryScheduleNewActivity's title, department selector and resident-select views from the
 * source view, and sends clicks on the department selector and the back button to onViewClicked.
 * unbind clears those fields and listeners, and a second call throws.
 */
package com.hr.deanoffice.ui.inquiry_schedule.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InquiryScheduleNewActivity_ViewBinding implements Unbinder {
	private InquiryScheduleNewActivity target;

	/**
	 * Kept only so unbind can remove the click listeners; iv_back has no field in the activity.
	 */
	private View tvSelectDeptView;
	private View ivBackView;

	public InquiryScheduleNewActivity_ViewBinding(final InquiryScheduleNewActivity target, View source) {
		this.target = target;

		View view;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		// One lookup fills tvSelectDept through a typed cast and also registers the click
		// forwarder, so the field and the click source are the same view.
		view = Utils.findRequiredView(source, R.id.tv_select_dept, "field 'tvSelectDept' and method 'onViewClicked'");
		target.tvSelectDept = Utils.castView(view, R.id.tv_select_dept, "field 'tvSelectDept'", TextView.class);
		tvSelectDeptView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
		ivBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		InquiryScheduleNewActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared first so that a repeated unbind hits the IllegalStateException
		// above.
		this.target = null;

		target.tvTitle = null;
		target.tvSelectDept = null;
		target.rlResidentSelect = null;

		tvSelectDeptView.setOnClickListener(null);
		tvSelectDeptView = null;
		ivBackView.setOnClickListener(null);
		ivBackView = null;
	}
}
