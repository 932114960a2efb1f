/*
 * Connects ConsultationPreparationActivity to its layout. The constructor finds each required view
 * by id, assigns it to the activity field and forwards debounced back clicks to onViewClicked.
 * unbind clears those fields and the listener, and must be called only once.
 */
package com.hr.deanoffice.ui.consultation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;

public class ConsultationPreparationActivity_ViewBinding implements Unbinder {
	/**
	 * Null after unbind; a second unbind throws.
	 */
	private ConsultationPreparationActivity target;

	/**
	 * Kept only so unbind can remove its click listener.
	 */
	private View backView;

	public ConsultationPreparationActivity_ViewBinding(final ConsultationPreparationActivity target, View source) {
		this.target = target;

		View view;
		target.tvSelectDept = Utils.findRequiredViewAsType(source, R.id.tv_select_dept, "field 'tvSelectDept'", TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
		target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", LoadingFrameLayout.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		// Back has no field, so it is looked up only to attach the listener.
		view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		ConsultationPreparationActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// With flLoading null, the activity's empty-state and net-error helpers skip their updates
		// after unbind.
		target.tvSelectDept = null;
		target.tvTitle = null;
		target.ry = null;
		target.flLoading = null;
		target.refreshLayout = null;

		// The listener captures target, so removing it releases that reference.
		backView.setOnClickListener(null);
		backView = null;
	}
}
