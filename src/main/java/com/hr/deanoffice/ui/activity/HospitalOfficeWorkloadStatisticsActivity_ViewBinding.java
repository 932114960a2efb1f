/*
 * Binds the workload statistics activity's views by finding each required view in the source view
 * and casting it into the activity's fields. Clicks on five views (return, right menu, date
 * selector, next and button) are all routed to the activity's single onClick. The constructor must
 * run before the activity reads those fields. unbind nulls the fields and detaches every listener,
 * and it works only once: a second call throws IllegalStateException.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.deanoffice.R;

public class HospitalOfficeWorkloadStatisticsActivity_ViewBinding implements Unbinder {
	/**
	 * Activity being bound; unbind sets this to null, which is how a repeated unbind is detected.
	 */
	private HospitalOfficeWorkloadStatisticsActivity target;

	/**
	 * The clickable views are kept here apart from the activity's fields, because btn has no
	 * activity field and unbind still needs each view to remove its listener.
	 */
	private View viewReturn;
	private View viewRightMenu;
	private View viewSelectDate;
	private View viewNext;
	private View viewBtn;

	public HospitalOfficeWorkloadStatisticsActivity_ViewBinding(final HospitalOfficeWorkloadStatisticsActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is absent from source, and the description string goes
		// into that error message.
		view = Utils.findRequiredView(source, R.id.return_, "field 'mReturn' and method 'onClick'");
		target.mReturn = Utils.castView(view, R.id.return_, "field 'mReturn'", ImageView.class);
		viewReturn = view;
		// Butter Knife's debouncing listener drops rapid repeat clicks, so a double tap reaches
		// onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
		target.mDateText = Utils.findRequiredViewAsType(source, R.id.dateText, "field 'mDateText'", TextView.class);
		view = Utils.findRequiredView(source, R.id.right_menu, "field 'mRightMenu' and method 'onClick'");
		target.mRightMenu = Utils.castView(view, R.id.right_menu, "field 'mRightMenu'", TextView.class);
		viewRightMenu = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.selectDate, "field 'selectDate' and method 'onClick'");
		target.selectDate = Utils.castView(view, R.id.selectDate, "field 'selectDate'", LinearLayout.class);
		viewSelectDate = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
		target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", ImageView.class);
		viewNext = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
		target.ryList1 = Utils.findRequiredViewAsType(source, R.id.ryList1, "field 'ryList1'", RecyclerView.class);
		target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
		target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
		target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
		target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
		target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
		// btn is bound only for its click and never stored on the activity, so viewBtn is the sole
		// reference used to clear its listener later.
		view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
		viewBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		HospitalOfficeWorkloadStatisticsActivity target = this.target;
		// Guards against unbinding twice, since the fields below would already be null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields lets the inflated views be released once the activity is done with
		// them.
		target.mReturn = null;
		target.mTitleText = null;
		target.mDateText = null;
		target.mRightMenu = null;
		target.selectDate = null;
		target.mNext = null;
		target.rlNoData = null;
		target.ryList1 = null;
		target.tvNoData = null;
		target.llNoData = null;
		target.space = null;
		target.rlTitle = null;
		target.ll = null;

		// The anonymous listeners capture the activity, so they are removed from their views
		// before the references are dropped.
		viewReturn.setOnClickListener(null);
		viewReturn = null;
		viewRightMenu.setOnClickListener(null);
		viewRightMenu = null;
		viewSelectDate.setOnClickListener(null);
		viewSelectDate = null;
		viewNext.setOnClickListener(null);
		viewNext = null;
		viewBtn.setOnClickListener(null);
		viewBtn = null;
	}
}
