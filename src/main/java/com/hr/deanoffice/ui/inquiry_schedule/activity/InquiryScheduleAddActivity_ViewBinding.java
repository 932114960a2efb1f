/*
 * Wires InquiryScheduleAddActivity's fields to views found in the given source view, and sends
 * clicks on six views to the activity's onViewClicked. The constructor looks up each view by id,
 * and a required view that is missing from the layout makes the lookup throw. Each clickable view
 * is kept in a field of its own so that unbind can detach its listener. unbind may run only once,
 * because it clears the target reference first and a second call throws.
 */
package com.hr.deanoffice.ui.inquiry_schedule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class InquiryScheduleAddActivity_ViewBinding implements Unbinder {
	/**
	 * Set from construction until unbind, and its null value marks the bindings as already
	 * released.
	 */
	private InquiryScheduleAddActivity target;

	/**
	 * Click sources kept only so unbind can remove their listeners; iv_back and the three tv_left
	 * views are held here without a matching activity field.
	 */
	private View tvDeleteView;
	private View tvSaveView;
	private View ivBackView;
	private View tvLeft1View;
	private View tvLeft2View;
	private View tvLeft3View;

	public InquiryScheduleAddActivity_ViewBinding(final InquiryScheduleAddActivity target, View source) {
		this.target = target;

		View view;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.rlResidentSelect = Utils.findRequiredViewAsType(source, R.id.rl_resident_select, "field 'rlResidentSelect'", RelativeLayout.class);
		target.tvCenter1 = Utils.findRequiredViewAsType(source, R.id.tv_center_1, "field 'tvCenter1'", TextView.class);
		target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right_1, "field 'ivRight1'", ImageView.class);
		target.tvCenter2 = Utils.findRequiredViewAsType(source, R.id.tv_center_2, "field 'tvCenter2'", TextView.class);
		target.tvCenter3 = Utils.findRequiredViewAsType(source, R.id.tv_center_3, "field 'tvCenter3'", TextView.class);
		// tv_delete is both a field and a click source, so one lookup fills the field through a
		// typed cast and keeps the raw view for listener removal.
		view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
		target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
		tvDeleteView = view;
		// Each of the six listeners passes on the clicked view itself, so onViewClicked has to
		// tell the sources apart by id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
		target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
		tvSaveView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
		ivBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_left_1, "method 'onViewClicked'");
		tvLeft1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_left_2, "method 'onViewClicked'");
		tvLeft2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_left_3, "method 'onViewClicked'");
		tvLeft3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		// The local copy lets the field be nulled before any view is touched, so a repeated call
		// fails at the check rather than on already-cleared views.
		InquiryScheduleAddActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.rlResidentSelect = null;
		target.tvCenter1 = null;
		target.ivRight1 = null;
		target.tvCenter2 = null;
		target.tvCenter3 = null;
		target.tvDelete = null;
		target.tvSave = null;

		// Removing the listeners drops the anonymous listeners' references to the activity, which
		// the views would otherwise keep reachable.
		tvDeleteView.setOnClickListener(null);
		tvDeleteView = null;
		tvSaveView.setOnClickListener(null);
		tvSaveView = null;
		ivBackView.setOnClickListener(null);
		ivBackView = null;
		tvLeft1View.setOnClickListener(null);
		tvLeft1View = null;
		tvLeft2View.setOnClickListener(null);
		tvLeft2View = null;
		tvLeft3View.setOnClickListener(null);
		tvLeft3View = null;
	}
}
