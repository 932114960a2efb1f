/*
 * Connects ConsultationPatientSearchActivity to its layout. The constructor looks up each view in
 * source by id, assigns it to the matching activity field, and attaches debounced click listeners
 * to the scan icon, back button and search button, all forwarding to onViewClicked. A missing or
 * wrongly typed view makes the lookup throw, with the description string naming the field or
 * method. unbind clears the fields and listeners and may run once.
 */
package com.hr.deanoffice.ui.consultation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;

public class ConsultationPatientSearchActivity_ViewBinding implements Unbinder {
	/**
	 * Null after unbind, which is how a repeated unbind is detected.
	 */
	private ConsultationPatientSearchActivity target;

	/**
	 * Click targets kept only so unbind can remove their listeners.
	 */
	private View backView;
	private View bowSearchQrIvView;
	private View bowSearchTvView;

	public ConsultationPatientSearchActivity_ViewBinding(final ConsultationPatientSearchActivity target, View source) {
		this.target = target;

		View view;
		target.tvSelectDept = Utils.findRequiredViewAsType(source, R.id.tv_select_dept, "field 'tvSelectDept'", TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		// The scan icon is both a field and a click target, so it is found untyped, cast to
		// ImageView, and then given a listener.
		view = Utils.findRequiredView(source, R.id.bow_search_qr_iv, "field 'bow_search_qr_iv' and method 'onViewClicked'");
		target.bow_search_qr_iv = Utils.castView(view, R.id.bow_search_qr_iv, "field 'bow_search_qr_iv'", ImageView.class);
		bowSearchQrIvView = view;
		// DebouncingOnClickListener ignores clicks that come right after another, so a double tap
		// runs onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.bowSearchCet = Utils.findRequiredViewAsType(source, R.id.bow_search_cet, "field 'bowSearchCet'", ClearEditText.class);
		target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
		target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", LoadingFrameLayout.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.bow_search_tv, "method 'onViewClicked'");
		bowSearchTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		ConsultationPatientSearchActivity target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Once flLoading is null, the activity's showEmptyState, showNetError and loadPatients
		// skip their overlay updates.
		target.tvSelectDept = null;
		target.tvTitle = null;
		target.bow_search_qr_iv = null;
		target.bowSearchCet = null;
		target.ry = null;
		target.flLoading = null;
		target.refreshLayout = null;

		// Each listener captures target, so removing it drops that reference from the view.
		bowSearchQrIvView.setOnClickListener(null);
		bowSearchQrIvView = null;
		backView.setOnClickListener(null);
		backView = null;
		bowSearchTvView.setOnClickListener(null);
		bowSearchTvView = null;
	}
}
